// Stand-in for the Paper API.
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.entity.LivingEntity
import org.bukkit.event.Cancellable
import org.bukkit.event.Event

class EntityDamageByEntityEvent(val damager: Entity, val entity: Entity, var damage: Double) : Event(), Cancellable {
    override var isCancelled = false
    /**
     * Equals damage, with none of the armor or other modifiers Bukkit subtracts.
     */
    val finalDamage get() = damage
}

class EntityDeathEvent(val entity: LivingEntity, var droppedExp: Int) : Event()

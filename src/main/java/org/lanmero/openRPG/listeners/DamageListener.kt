/*
 * Scales damage dealt by a player with a class by the damage stat that its modifiers produce. It
 * also records every hit a player takes, from any source, for in_combat.
 */
package org.lanmero.openRPG.listeners

import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.lanmero.openRPG.core.effect.EffectEngine
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.models.conditions.InCombatCondition
import org.lanmero.openRPG.models.data.EffectContext

class DamageListener : Listener {

    @EventHandler
    fun onDamage(event: EntityDamageByEntityEvent) {
        (event.entity as? Player)?.let { InCombatCondition.markHit(it.uniqueId) }
        val player = event.damager as? Player ?: return
        val playerClass = PlayerClassManager.getPlayerClass(player) ?: return
        val context = EffectContext(player, event)
        EffectEngine.apply(context, playerClass.modifiers)
        // Base 10 with the stat raised to 1.5 becomes 15; the default 1.0 leaves damage unchanged.
        event.damage *= context.stats["damage"] ?: 1.0
    }
}

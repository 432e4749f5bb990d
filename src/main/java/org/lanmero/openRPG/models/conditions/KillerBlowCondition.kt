package org.lanmero.openRPG.models.conditions

import org.bukkit.entity.LivingEntity
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El ataque actual mata de una sola vez.
 */
class KillerBlowCondition : Condition {

    /**
     * Verifica si el golpe es mortal (el daño es >= salud del objetivo).
     */
    override fun matches(context: EffectContext): Boolean {
        val event = context.event
        
        // Only damage dealt by an entity qualifies. Any other event type, or no event, gives
        // false.
        if (event !is EntityDamageByEntityEvent) {
            return false
        }
        
        val target = event.entity
        if (target !is LivingEntity) {
            return false
        }
        
        val damage = event.finalDamage
        val currentHealth = target.health
        
        // finalDamage is the amount after armor and other reductions. Equal values count as a kill:
        // 5 damage against 5 health matches.
        return damage >= currentHealth
    }
}

package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador está en el agua.
 */
class InWaterCondition : Condition {

    /**
     * Verifica si el jugador está en el agua.
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        // This is read from the player's current state on each call, and nothing is cached.
        return player.isInWater
    }
}

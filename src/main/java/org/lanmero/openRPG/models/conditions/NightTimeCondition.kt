package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: Verifica si es de noche en el mundo del jugador.
 * 
 * Se considera noche el tiempo del mundo entre 13000 y 23000 ticks (incluidos).
 */
class NightTimeCondition : Condition {

    /**
     * Verifica si el tiempo actual del mundo del jugador es noche
     * (13000-23000 ticks).
     */
    override fun matches(context: EffectContext): Boolean {
        val timeOfDay = context.player.world.time
        // time wraps every 24000 ticks, so this window repeats each day. Both ends are inclusive,
        // so tick 23000 still counts as night.
        return timeOfDay in 13000..23000
    }
}

package org.lanmero.openRPG.models.conditions

import org.bukkit.attribute.Attribute
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: La salud del jugador está en o por encima de un umbral.
 * 
 * Valores:
 * - `threshold`: Porcentaje de salud (0.7 = 70%)
 */
class HealthAboveCondition(threshold: Double = 0.7) : Condition {

    /**
     * El umbral de salud (0.0 a 1.0 donde 1.0 = 100%).
     * Si la salud actual / salud máxima >= threshold, entonces se cumple la condición.
     */
    val threshold: Double = threshold

    /**
     * Verifica si la salud actual del jugador / salud máxima >= threshold.
     * 
     * Ejemplo con threshold=0.7:
     * - Si vida actual = 14, vida máxima = 20 → 14/20 = 0.7 → true (70%)
     * - Si vida actual = 15, vida máxima = 20 → 15/20 = 0.75 → true (> 0.7)
     * - Si vida actual = 5, vida máxima = 20 → 5/20 = 0.25 → false (< 0.7)
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        val healthActual = player.health
        // Falls back to 20.0 when the player has no max-health attribute.
        val healthMax = player.getAttribute(Attribute.MAX_HEALTH)?.value ?: 20.0
        
        val healthPercent = healthActual / healthMax
        // The check is inclusive: at threshold 0.7, 14/20 = 0.7 matches. With equal thresholds,
        // exactly one of this and LowHealthCondition matches, since that one uses a strict
        // less-than.
        return healthPercent >= threshold
    }
}

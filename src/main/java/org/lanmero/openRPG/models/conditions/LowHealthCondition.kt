package org.lanmero.openRPG.models.conditions

import org.bukkit.attribute.Attribute
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: La salud del jugador está por debajo de un porcentaje.
 * 
 * Valores:
 * - `thresholdPercentage`: Porcentaje de salud (0.3 = 30%)
 */
class LowHealthCondition(thresholdPercentage: Double = 0.3) : Condition {

    /**
     * El umbral de salud (0.0 a 1.0 donde 1.0 = 100%).
     * Se cumple la condición si HP actual / HP máximo < threshold.
     */
    val thresholdPercentage: Double = thresholdPercentage

    /**
     * Verifica si la salud actual del jugador / salud máxima < threshold.
     * 
     * Ejemplo con threshold=0.3 (30%):
     * - Si vida actual = 5, vida máxima = 20 → 5/20 = 0.25 → true (está bajo 30%)
     * - Si vida actual = 7, vida máxima = 20 → 7/20 = 0.35 → false (está sobre 30%)
     * - Si vida actual = 1, vida máxima = 20 → 1/20 = 0.05 → true
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        val healthActual = player.health
        // Falls back to 20.0 when the player has no max-health attribute.
        val healthMax = player.getAttribute(Attribute.MAX_HEALTH)?.value ?: 20.0
        val healthPercent = healthActual / healthMax
        // The check is strict: at 0.3 with max 20, 6 health is exactly 0.3 and does not match,
        // while 5.9 does.
        return healthPercent < thresholdPercentage
    }
}

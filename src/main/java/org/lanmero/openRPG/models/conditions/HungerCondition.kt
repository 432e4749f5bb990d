package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: Verifica el estado de hambre del jugador.
 * 
 * Valores:
 * - `threshold`: El nivel de hambre (0-20, donde 20 = máximo)
 * - `mode`: "below" (hambre <= threshold) o "above" (hambre >= threshold)
 */
class HungerCondition(threshold: Int = 6, mode: String = "below") : Condition {

    /**
     * El nivel de hambre a comparar (0-20).
     * 0 = Hambriento completo, 20 = Lleno
     */
    private val threshold: Int = threshold
    
    /**
     * El modo de comparación:
     * - "below": Se cumple si hambre <= threshold (hambriento)
     * - "above": Se cumple si hambre >= threshold (bien alimentado)
     */
    private val mode: String = mode

    /**
     * Verifica si el nivel de hambre del jugador cumple con la condición.
     * 
     * Ejemplo mode=below, threshold=10:
     * Si hambre = 8 → 8 <= 10 → true (es hambriento)
     * Si hambre = 12 → 12 <= 10 → false (está lleno)
     * 
     * Ejemplo mode=above, threshold=15:
     * Si hambre = 15 → 15 >= 15 → true (bien alimentado)
     * Si hambre = 10 → 10 >= 15 → false (está hambriento)
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        val hunger = player.foodLevel
        
        // Only the exact string "above" selects >=. Any other mode, including "Above" or a typo,
        // falls back to "below". Both comparisons are inclusive, so with threshold 6 a food level
        // of exactly 6 matches either mode.
        return when (mode) {
            "above" -> {
                // Bien alimentado si hambre >= threshold
                hunger >= threshold
            }
            else -> { // "below" es default
                // Hambriento si hambre <= threshold
                hunger <= threshold
            }
        }
    }
}

package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: Verifica el nivel de luz (0-15).
 * 
 * Valores:
 * - `min`: Nivel mínimo (0-15)
 * - `max`: Nivel máximo (0-15)
 * - `type`: "block" (bloques), "sky" (cielo), "any" (cualquiera)
 */
class LightLevelCondition(min: Int = 0, max: Int = 15, type: String = "any") : Condition {

    /**
     * Nivel mínimo de luz a cumplir (0-15).
     */
    private val min: Int = min
    
    /**
     * Nivel máximo de luz a cumplir (0-15).
     */
    private val max: Int = max
    
    /**
     * Tipo de luz a verificar:
     * - "block": Luz de bloques (antorchas, etc)
     * - "sky": Luz del cielo (sol, luna)
     * - "any": Usa el mayor de los dos
     */
    private val type: String = type

    /**
     * Verifica si el nivel de luz en la ubicación del jugador está en el rango.
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        val playerBlock = player.location.block
        
        // The type is case-insensitive. Any value other than "block" or "sky" uses the combined lightLevel.
        val lightLevel = when (type.lowercase()) {
            "block" -> playerBlock.lightFromBlocks
            "sky" -> playerBlock.lightFromSky
            else -> playerBlock.lightLevel     // Default: usar lo que retorna lightLevel
        }
        
        // Both ends are inclusive, and the defaults 0..15 accept every level. If min exceeds max,
        // the range is empty and nothing matches.
        return lightLevel in min..max
    }
}

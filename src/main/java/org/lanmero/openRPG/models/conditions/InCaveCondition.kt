package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador está en una cueva o subsuelo.
 * 
 * Valores:
 * - `maxSkyLight`: El máximo nivel de luz (0-15) para considerar que está en cueva
 */
class InCaveCondition(maxSkyLight: Int = 7) : Condition {

    /**
     * Umbral de luz (0-15).
     * Si el nivel de luz <= maxSkyLight, se considera cueva.
     */
    private val maxSkyLight: Int = maxSkyLight

    /**
     * Verifica si el bloque donde está el jugador tiene poca luz.
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        // Block.lightLevel is the combined level, so torches and other emitters raise it just as
        // daylight does. The bound is inclusive: with the default 7, level 7 still counts as a
        // cave.
        val playerBlock = player.location.block
        
        // Obtener el nivel de luz del bloque donde está el jugador
        val lightLevel = playerBlock.lightLevel
        
        // Si la luz es baja, probablemente está en una cueva
        return lightLevel <= maxSkyLight
    }
}

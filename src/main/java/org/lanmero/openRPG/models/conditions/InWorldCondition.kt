package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador está en un mundo específico.
 */
class InWorldCondition : Condition {

    /**
     * Nombre del mundo a verificar (ej: "nether", "end", "world").
     */
    private val worldName: String

    /**
     * A name with no matching world is accepted here and simply never matches.
     */
    constructor(worldName: String) {
        this.worldName = worldName
    }

    /**
     * Verifica si el jugador está en el mundo especificado.
     * 
     * Nota: La comparación es case-insensitive.
     * Ejemplo: worldName="nether" → También coincide con "Nether" o "NETHER"
     */
    override fun matches(context: EffectContext): Boolean {
        val world = context.player.world
        // The match is on the world's name, not its environment, so "nether" matches only a world
        // actually named that.
        return world.name.equals(worldName, ignoreCase = true)
    }
}

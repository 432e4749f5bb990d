package org.lanmero.openRPG.models.conditions

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: Si el jugador ha sido golpeado en los últimos segundos configurados.
 * 
 * Valores:
 * - `timeSinceHit`: Cuántos segundos cuenta como "en combate" después de ser golpeado
 */
class InCombatCondition(timeSinceHit: Int = 5) : Condition {

    /**
     * Cuántos segundos después de ser golpeado cuenta como "en combate".
     * Por defecto 5 segundos.
     */
    private val timeSinceHit: Int = timeSinceHit

    /**
     * Verifica si el jugador ha sido golpeado en los últimos X segundos.
     * 
     * Ejemplo:
     * - timeSinceHit: 5
     *   Retorna: true si fue golpeado hace menos de 5 segundos
     * - timeSinceHit: 10
     *   Retorna: true si fue golpeado hace menos de 10 segundos
     */
    override fun matches(context: EffectContext): Boolean {
        val playerUUID = context.player.uniqueId
        // A player who was never marked has no entry and is not in combat.
        val ultimoGolpe = lastHitTimes[playerUUID] ?: return false
        val tiempoActual = System.currentTimeMillis()
        val milisegundosLimite = timeSinceHit * 1000L
        
        // The window is strict: with timeSinceHit 5, a hit 4999 ms ago matches and one 5000 ms ago
        // does not. The window uses wall-clock time, so changing the system clock shifts it.
        return (tiempoActual - ultimoGolpe) < milisegundosLimite
    }

    /**
     * Hit times live in one companion map shared by every instance and thread. A markHit call is
     * therefore seen by every configured condition, whatever its timeSinceHit.
     */
    companion object {
        /**
         * Mapa que almacena cuándo fue la última vez que un jugador fue golpeado.
         * Clave: UUID del jugador
         * Valor: timestamp en milisegundos del último golpe
         */
        private val lastHitTimes: ConcurrentHashMap<UUID, Long> = ConcurrentHashMap()
        
        /**
         * Marca que un jugador fue golpeado ahora.
         */
        fun markHit(playerUUID: UUID) {
            // A later hit overwrites the earlier time, so the window restarts on every hit.
            lastHitTimes[playerUUID] = System.currentTimeMillis()
        }
    }
}

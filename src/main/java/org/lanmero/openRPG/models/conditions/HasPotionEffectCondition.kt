package org.lanmero.openRPG.models.conditions

import org.bukkit.potion.PotionEffectType
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador tiene un efecto de poción activo.
 * 
 * Nota: Si effectType es vacío, check si tiene CUALQUIER efecto de poción activo.
 */
class HasPotionEffectCondition(effectType: String = "") : Condition {

    /**
     * El nombre del efecto de poción a buscar (ej: "SPEED", "STRENGTH", "POISON").
     */
    private val effectType: String = effectType

    /**
     * Verifica si el jugador tiene el efecto especificado activo.
     * 
     * Si effectType está vacío: Verifica si tiene CUALQUIER efecto.
     * 
     * Ejemplo:
     * - effectType: "SPEED"
     *   Retorna: true solo si Speed está activo
     * - effectType: ""
     *   Retorna: true si tiene cualquiera de Speed, Poison, etc.
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        
        // Si no especificó efecto, verificar si tiene cualquiera
        if (effectType.isBlank()) {
            // A blank or whitespace-only effectType means any active potion effect satisfies the
            // condition, and no name lookup happens.
            return player.activePotionEffects.isNotEmpty()
        }
        
        // Buscar el efecto específico
        val potionEffectType: PotionEffectType? = PotionEffectType.getByName(effectType.uppercase())
        // The name is uppercased before lookup, so "speed" finds SPEED. An unknown name gives
        // null, and the condition returns false instead of throwing.
        if (potionEffectType == null) {
            return false
        }
        
        return player.hasPotionEffect(potionEffectType)
    }
}

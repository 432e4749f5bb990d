package org.lanmero.openRPG.models.conditions

import org.bukkit.Material
import org.bukkit.inventory.ItemStack
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador sostiene un item específico.
 * 
 * Valores:
 * - `material`: Nombre del material (vacío = cualquier item)
 * - `hand`: "main" (mano principal), "offhand" (secundaria), "any" (cualquiera)
 */
class HoldingItemCondition(material: String = "", hand: String = "main") : Condition {

    /**
     * El nombre del material a verificar (ej: "DIAMOND_SWORD").
     * Si está vacío, se acepta CUALQUIER item.
     */
    private val material: String = material
    
    /**
     * En qué lugar debe estar el item.
     * - "main": Solo mano principal
     * - "offhand": Solo mano secundaria
     * - "any": En cualquiera de las dos
     */
    private val hand: String = hand

    /**
     * Verifica si el jugador tiene el item correcto en la mano correcta.
     * 
     * Ejemplo:
     * - material: "DIAMOND_SWORD", hand: "main"
     *   Retorna: true si está sosteniendo Diamond Sword en la mano principal
     * - material: "", hand: "any"
     *   Retorna: true siempre (material vacío acepta cualquier item o mano vacía)
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        // The hand value is compared case-sensitively. Any value other than "offhand" or "any",
        // including unknown strings, checks the main hand.
        val targetItem: ItemStack = when (hand) {
            "offhand" -> player.inventory.itemInOffHand
            "any" -> {
                val mainItem = player.inventory.itemInMainHand
                // In "any" mode a matching main hand is enough; otherwise the off hand is checked.
                if (mainItem.type != Material.AIR && matchesItem(mainItem.type)) return true
                
                player.inventory.itemInOffHand
            }
            else -> player.inventory.itemInMainHand
        }
        
        // Si no hay item (AIR), solo coincide cuando se acepta cualquier item
        if (targetItem.type == Material.AIR) {
            // An empty hand matches only a blank material, so material "" is true even when
            // nothing is held.
            return material.isBlank()
        }
        
        return matchesItem(targetItem.type)
    }
    
    /**
     * Verifica si el material coincide con el buscado.
     */
    private fun matchesItem(itemMaterial: Material): Boolean {
        if (material.isBlank()) return true // Cualquier item vale
        // Case is ignored, so "diamond_sword" matches DIAMOND_SWORD. A name that is no material
        // simply never matches.
        return itemMaterial.name.equals(material.uppercase(), ignoreCase = true)
    }
}

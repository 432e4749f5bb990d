/*
 * Helpers shared by the menus for building named icon items and claiming clicks in a menu.
 */
package org.lanmero.openRPG.gui

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.inventory.ItemStack
import org.lanmero.openRPG.core.LanguageManager

fun createItem(material: Material, name: String, vararg lore: String): ItemStack =
    ItemStack(material).apply {
        editMeta {
            it.displayName = name
            it.lore = lore.toList()
        }
    }

/**
 * Cancels a click in the menu whose title is the message under titleKey, and gives who clicked;
 * null for a click in any other inventory.
 */
fun InventoryClickEvent.cancelInMenu(titleKey: String): Player? {
    // Matching is on title text alone, so any inventory shown with the same title is treated as
    // this menu.
    if (view.title != LanguageManager.get(titleKey)) return null
    isCancelled = true
    return whoClicked as? Player
}

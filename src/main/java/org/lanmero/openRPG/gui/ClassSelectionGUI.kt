/*
 * A nine-slot menu of registered classes; clicking one sets and saves it, then closes the menu.
 * Slots are positions in ClassRegistry.all(), so open and onClick rely on that order staying the
 * same.
 */
package org.lanmero.openRPG.gui

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.InventoryClickEvent
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.core.registry.ClassRegistry
import org.lanmero.openRPG.managers.PlayerClassManager

object ClassSelectionGUI : Listener {

    fun open(player: Player) {
        val inventory = Bukkit.createInventory(null, 9, LanguageManager.get("class-menu"))
        ClassRegistry.all().forEachIndexed { slot, playerClass -> inventory.setItem(slot, createItem(playerClass.icon, playerClass.displayName)) }
        player.openInventory(inventory)
    }

    @EventHandler
    fun onClick(event: InventoryClickEvent) {
        val player = event.cancelInMenu("class-menu") ?: return
        // rawSlot counts from the top, so clicks in the player's own inventory give 9 or more and
        // match no class while there are at most nine.
        val playerClass = ClassRegistry.all().elementAtOrNull(event.rawSlot) ?: return
        PlayerClassManager.setPlayerClass(player, playerClass)
        player.closeInventory()
        player.sendMessage(LanguageManager.get("class-selected", playerClass.displayName))
    }
}

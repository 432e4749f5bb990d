/*
 * Lists the class's talents in a nine-slot menu, and each click unlocks one for one talent point.
 * A talent's slot is its index in the class's list, both when drawing and when clicking. Unlocked
 * nodes are kept in PlayerData, which PlayerDataManager saves.
 */
package org.lanmero.openRPG.gui

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.InventoryClickEvent
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager

object TalentGUI : Listener {

    fun open(player: Player) {
        // sendMessage returns Unit, so this both tells a classless player and exits.
        val playerClass = PlayerClassManager.getPlayerClass(player) ?: return player.sendMessage(LanguageManager.get("no-class"))
        val data = PlayerDataManager.get(player) ?: return
        val inventory = Bukkit.createInventory(null, 9, LanguageManager.get("talent-menu"))
        playerClass.talents.forEachIndexed { slot, node ->
            val lore = LanguageManager.get(if (node in data.unlockedNodes) "talent-unlocked-lore" else "talent-cost-lore")
            inventory.setItem(slot, createItem(Material.ENCHANTED_BOOK, node, lore))
        }
        player.openInventory(inventory)
    }

    @EventHandler
    fun onClick(event: InventoryClickEvent) {
        val player = event.cancelInMenu("talent-menu") ?: return
        val node = PlayerClassManager.getPlayerClass(player)?.talents?.getOrNull(event.rawSlot) ?: return
        val data = PlayerDataManager.get(player) ?: return
        when {
            // Already-unlocked is checked before points, so a player with none still gets that
            // message.
            node in data.unlockedNodes -> player.sendMessage(LanguageManager.get("talent-already-unlocked", node))
            data.talentPoints < 1 -> player.sendMessage(LanguageManager.get("no-talent-points", node))
            else -> {
                data.talentPoints--
                data.unlockedNodes += node
                player.sendMessage(LanguageManager.get("talent-unlocked", node))
                // Reopening redraws the lore to show the node as unlocked.
                open(player)
            }
        }
    }
}

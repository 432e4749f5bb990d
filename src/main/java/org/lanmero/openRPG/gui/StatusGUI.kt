/*
 * Shows a summary of the class, level with experience, talent points, and each stat after the
 * class's modifiers run on a fresh context. Nothing is kept between openings, and clicks are only
 * cancelled, so items cannot be taken out.
 */
package org.lanmero.openRPG.gui

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.inventory.InventoryClickEvent
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.core.effect.EffectEngine
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager
import org.lanmero.openRPG.models.data.EffectContext

object StatusGUI : Listener {

    fun open(player: Player) {
        val data = PlayerDataManager.get(player) ?: return
        val playerClass = PlayerClassManager.getPlayerClass(player)
        val context = EffectContext(player)
        // A classless player sees the registry defaults, since no modifiers run.
        playerClass?.let { EffectEngine.apply(context, it.modifiers) }
        val inventory = Bukkit.createInventory(null, 9, LanguageManager.get("status-menu"))
        inventory.setItem(0, createItem(Material.BOOK, LanguageManager.get("status-class", playerClass?.displayName ?: LanguageManager.get("no-class-name"))))
        // Level 2 with 30 exp, for example, passes 2, 30 and 200 to the message.
        inventory.setItem(1, createItem(Material.EXPERIENCE_BOTTLE, LanguageManager.get("status-level", data.level, data.exp, data.expToNextLevel)))
        inventory.setItem(2, createItem(Material.NETHER_STAR, LanguageManager.get("status-talent-points", data.talentPoints)))
        // Stats fill slots from 3 in registry order, after the three fixed items.
        context.stats.entries.forEachIndexed { index, (stat, value) ->
            inventory.setItem(3 + index, createItem(Material.PAPER, LanguageManager.get("status-stat", stat, value)))
        }
        player.openInventory(inventory)
    }

    @EventHandler
    fun onClick(event: InventoryClickEvent) {
        event.cancelInMenu("status-menu")
    }
}

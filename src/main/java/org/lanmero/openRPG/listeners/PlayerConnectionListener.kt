/*
 * Loads a player's class and progress from their persistent data on join and writes them back on
 * quit.
 */
package org.lanmero.openRPG.listeners

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager

object PlayerConnectionListener : Listener {

    @EventHandler
    fun onJoin(event: PlayerJoinEvent) {
        PlayerClassManager.load(event.player)
        PlayerDataManager.load(event.player)
    }

    @EventHandler
    fun onQuit(event: PlayerQuitEvent) {
        val player = event.player
        // A classless player writes no class key.
        PlayerClassManager.getPlayerClass(player)?.let { PlayerClassManager.saveToPDC(player, it.id) }
        PlayerDataManager.save(player)
        // Saving must come before unload, since both saves read the in-memory entries that unload
        // removes.
        PlayerClassManager.unload(player)
        PlayerDataManager.unload(player)
    }
}

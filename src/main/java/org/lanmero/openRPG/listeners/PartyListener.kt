/*
 * Stops players in the same party from hurting each other, and can run a timer that clears offline
 * players from parties and invites.
 */
package org.lanmero.openRPG.listeners

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.scheduler.BukkitTask
import org.lanmero.openRPG.OpenRPG
import org.lanmero.openRPG.managers.PartyManager

class PartyListener : Listener {
    private var cleanupTask: BukkitTask? = null

    @EventHandler
    fun onDamage(event: EntityDamageByEntityEvent) {
        val damager = event.damager as? Player ?: return
        val target = event.entity as? Player ?: return
        if (PartyManager.getParty(damager.uniqueId)?.contains(target.uniqueId) == true) event.isCancelled = true
    }

    fun startCleanupTask() {
        // Runs every 1200 ticks, first after 1200, which is one minute at 20 ticks per second.
        cleanupTask = Bukkit.getScheduler().runTaskTimer(OpenRPG.instance, Runnable { PartyManager.removeOffline() }, 1200L, 1200L)
    }

    fun stopCleanupTask() {
        // Does nothing if the task was never started.
        cleanupTask?.cancel()
    }
}

/*
 * Credits a kill's dropped experience to the killing player and levels them up.
 */
package org.lanmero.openRPG.listeners

import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDeathEvent
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.managers.PlayerDataManager

object ExpListener : Listener {

    @EventHandler
    fun onDeath(event: EntityDeathEvent) {
        val player = event.entity.killer ?: return
        val data = PlayerDataManager.get(player) ?: return
        data.exp += event.droppedExp
        // Loops so one drop can pass several levels, each granting a talent point: at level 1, 250
        // exp ends at level 2 with 150, short of 200.
        while (data.exp >= data.expToNextLevel) {
            data.exp -= data.expToNextLevel
            data.level++
            data.talentPoints++
            player.sendMessage(LanguageManager.get("level-up", data.level))
        }
    }
}

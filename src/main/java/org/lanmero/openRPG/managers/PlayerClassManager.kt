/*
 * Tracks each online player's class in memory and mirrors its id into the player's persistent data
 * under the plugin's class key, so a choice survives rejoining. load restores it on join and
 * unload drops it on quit.
 */
package org.lanmero.openRPG.managers

import java.util.UUID
import org.bukkit.NamespacedKey
import org.bukkit.entity.Player
import org.bukkit.persistence.PersistentDataType
import org.lanmero.openRPG.OpenRPG
import org.lanmero.openRPG.core.registry.ClassRegistry
import org.lanmero.openRPG.models.PlayerClass

object PlayerClassManager {
    private val classes: MutableMap<UUID, PlayerClass> = mutableMapOf()

    private fun key() = NamespacedKey(OpenRPG.instance, "class")

    fun getPlayerClass(player: Player): PlayerClass? = classes[player.uniqueId]

    fun setPlayerClass(player: Player, playerClass: PlayerClass) {
        classes[player.uniqueId] = playerClass
        // Written at once, not only on quit.
        saveToPDC(player, playerClass.id)
    }

    fun saveToPDC(player: Player, classId: String) {
        player.persistentDataContainer.set(key(), PersistentDataType.STRING, classId)
    }

    fun load(player: Player) {
        val classId = player.persistentDataContainer.get(key(), PersistentDataType.STRING) ?: return
        // A stored id with no registered class leaves the player classless.
        ClassRegistry.get(classId)?.let { classes[player.uniqueId] = it }
    }

    fun unload(player: Player) {
        classes.remove(player.uniqueId)
    }
}

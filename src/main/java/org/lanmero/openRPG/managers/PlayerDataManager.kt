/*
 * Holds each online player's level, experience, talent points and unlocked talents in memory,
 * loaded from and saved to persistent data keys on the player. Entries exist from load on join to
 * unload on quit, and get returns null outside that window.
 */
package org.lanmero.openRPG.managers

import java.util.UUID
import org.bukkit.NamespacedKey
import org.bukkit.entity.Player
import org.bukkit.persistence.PersistentDataType
import org.lanmero.openRPG.OpenRPG
import org.lanmero.openRPG.models.data.PlayerData

object PlayerDataManager {
    private val data: MutableMap<UUID, PlayerData> = mutableMapOf()

    private fun key(name: String) = NamespacedKey(OpenRPG.instance, name)

    fun get(player: Player): PlayerData? = data[player.uniqueId]

    fun load(player: Player) {
        val container = player.persistentDataContainer
        // Missing keys start a player at level 1 with nothing earned.
        data[player.uniqueId] = PlayerData(
            container.get(key("level"), PersistentDataType.INTEGER) ?: 1,
            container.get(key("exp"), PersistentDataType.INTEGER) ?: 0,
            container.get(key("talent_points"), PersistentDataType.INTEGER) ?: 0,
            container.get(key("unlocked_nodes"), PersistentDataType.STRING)?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet()
                ?: mutableSetOf()
        )
    }

    fun save(player: Player) {
        val playerData = get(player) ?: return
        val container = player.persistentDataContainer
        container.set(key("level"), PersistentDataType.INTEGER, playerData.level)
        container.set(key("exp"), PersistentDataType.INTEGER, playerData.exp)
        container.set(key("talent_points"), PersistentDataType.INTEGER, playerData.talentPoints)
        // Nodes are stored comma-joined and split back with empty pieces dropped, so node ids must
        // not contain commas.
        container.set(key("unlocked_nodes"), PersistentDataType.STRING, playerData.unlockedNodes.joinToString(","))
    }

    fun unload(player: Player) {
        data.remove(player.uniqueId)
    }
}

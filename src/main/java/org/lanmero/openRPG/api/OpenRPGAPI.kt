/*
 * Read-only access for other plugins to a player's chosen class and progress data.
 */
package org.lanmero.openRPG.api

import org.bukkit.entity.Player
import org.lanmero.openRPG.models.PlayerClass
import org.lanmero.openRPG.models.data.PlayerData

interface OpenRPGAPI {
    fun getPlayerClass(player: Player): PlayerClass?

    fun getPlayerData(player: Player): PlayerData?
}

/*
 * Answers API calls from the in-memory managers; both return null for a player without a loaded
 * entry.
 */
package org.lanmero.openRPG.api

import org.bukkit.entity.Player
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager

class OpenRPGAPIImpl : OpenRPGAPI {
    override fun getPlayerClass(player: Player) = PlayerClassManager.getPlayerClass(player)

    override fun getPlayerData(player: Player) = PlayerDataManager.get(player)
}

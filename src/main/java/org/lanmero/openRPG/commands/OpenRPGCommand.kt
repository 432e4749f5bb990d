/*
 * Routes the player-only command to one of three menus by its first argument. Non-player senders
 * get a message instead, and a missing or unknown subcommand gets the usage message.
 */
package org.lanmero.openRPG.commands

import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.gui.ClassSelectionGUI
import org.lanmero.openRPG.gui.StatusGUI
import org.lanmero.openRPG.gui.TalentGUI

class OpenRPGCommand : CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        if (sender !is Player) {
            sender.sendMessage(LanguageManager.get("players-only"))
            return true
        }
        when (args.getOrNull(0)) {
            "class" -> ClassSelectionGUI.open(sender)
            "status" -> StatusGUI.open(sender)
            "talent" -> TalentGUI.open(sender)
            else -> sender.sendMessage(LanguageManager.get("usage"))
        }
        // Always true, so Bukkit never adds its own usage text; usage is sent above.
        return true
    }
}

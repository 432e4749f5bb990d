/*
 * Handles party subcommands. The sender's party is looked up once before the switch, and each
 * branch checks it before calling PartyManager, which holds all party and invite state. Replies
 * are language messages with player names as arguments.
 */
package org.lanmero.openRPG.commands

import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.entity.Player
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.managers.PartyManager

class PartyCommand : CommandExecutor {

    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        // Every reply is a formatted language message to the sender.
        fun tell(key: String, vararg values: Any?) = sender.sendMessage(LanguageManager.get(key, *values))
        if (sender !is Player) {
            tell("players-only")
            return true
        }
        val id = sender.uniqueId
        val party = PartyManager.getParty(id)
        when (args.getOrNull(0)) {
            "create" -> if (party != null) tell("party-already", sender.name) else {
                PartyManager.create(id)
                tell("party-created")
            }
            "invite" -> {
                val target = args.getOrNull(1)?.let { Bukkit.getPlayer(it) }
                when {
                    // Size is checked first, so args[1] is read below only when a name was given.
                    args.size < 2 -> tell("party-usage")
                    party == null -> tell("party-not-in")
                    target == null -> tell("party-not-online", args[1])
                    // Anyone already in a party is refused, including a sender who invites
                    // themselves.
                    PartyManager.getParty(target.uniqueId) != null -> tell("party-already", target.name)
                    else -> {
                        PartyManager.invite(id, target.uniqueId)
                        tell("party-invited", target.name)
                        target.sendMessage(LanguageManager.get("party-invite", sender.name))
                    }
                }
            }
            "accept" -> if (party != null) tell("party-already", sender.name) else {
                // forEach yields Unit, so the elvis fires only when accept returns null; otherwise
                // every member, the newcomer included, is told.
                PartyManager.accept(id)?.forEach { Bukkit.getPlayer(it)?.sendMessage(LanguageManager.get("party-joined", sender.name)) }
                    ?: tell("party-no-invite")
            }
            "leave" -> if (party == null) tell("party-not-in") else {
                // party is the live set that leave just removed the sender from, so the sender is
                // added back to be told too.
                PartyManager.leave(id)
                (party + id).forEach { Bukkit.getPlayer(it)?.sendMessage(LanguageManager.get("party-left", sender.name)) }
            }
            "list" -> if (party == null) tell("party-not-in") else {
                tell("party-list", party.mapNotNull { Bukkit.getOfflinePlayer(it).name }.joinToString(", "))
            }
            else -> tell("party-usage")
        }
        return true
    }
}

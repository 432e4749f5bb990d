/*
 * Keeps party state only in memory; PartyCommand drives it, and PartyListener's timer clears
 * offline players from it.
 */
package org.lanmero.openRPG.managers

import java.util.UUID
import org.bukkit.Bukkit

/**
 * Parties and pending invites, by player UUID. All members of a party share one member set.
 */
object PartyManager {
    private val parties: MutableMap<UUID, MutableSet<UUID>> = mutableMapOf()

    // Invited player to the player who sent the latest invite.
    private val invites: MutableMap<UUID, UUID> = mutableMapOf()

    fun getParty(player: UUID): Set<UUID>? = parties[player]

    fun create(player: UUID) {
        parties[player] = mutableSetOf(player)
    }

    fun invite(from: UUID, to: UUID) {
        invites[to] = from
    }

    fun accept(player: UUID): Set<UUID>? {
        // The invite is consumed even when the inviter has no party, and null is returned.
        // Example: A creates {A} and invites B; once B accepts, keys A and B both map to {A, B}.
        val party = invites.remove(player)?.let { parties[it] } ?: return null
        party += player
        parties[player] = party
        return party
    }

    fun leave(player: UUID) {
        parties.remove(player)?.remove(player)
    }

    fun removeOffline() {
        // Keys are copied into a list first, since leave removes map entries during the loop.
        parties.keys.filter { Bukkit.getPlayer(it) == null }.forEach(::leave)
        invites.entries.removeIf { Bukkit.getPlayer(it.key) == null || Bukkit.getPlayer(it.value) == null }
    }
}

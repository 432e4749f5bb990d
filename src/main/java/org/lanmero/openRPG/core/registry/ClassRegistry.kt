/*
 * Stores player classes by id for later lookup.
 */
package org.lanmero.openRPG.core.registry

import org.lanmero.openRPG.models.PlayerClass

/**
 * In-memory registry of player classes.
 */
object ClassRegistry {
    private val classes: MutableMap<String, PlayerClass> = mutableMapOf()

    fun register(playerClass: PlayerClass) {
        // Registering a repeated id replaces the earlier class.
        classes[playerClass.id] = playerClass
    }

    fun get(id: String): PlayerClass? = classes[id]

    /**
     * Returns a live view of the map, so later registrations show through it.
     */
    fun all(): Collection<PlayerClass> = classes.values
}

/*
 * Default stat values copied into each EffectContext; all returns the live map, not a copy.
 */
package org.lanmero.openRPG.core.registry

object StatRegistry {
    private val stats: MutableMap<String, Double> = mutableMapOf()

    fun all(): Map<String, Double> = stats

    fun registerDefaults() {
        // Multiplier on the damage a player deals.
        stats["damage"] = 1.0
    }
}

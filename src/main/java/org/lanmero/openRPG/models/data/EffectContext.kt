/*
 * Working stats for one evaluation, copied from the registry defaults; event is null when nothing
 * triggered it.
 */
package org.lanmero.openRPG.models.data

import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.lanmero.openRPG.core.registry.StatRegistry

class EffectContext(val player: Player, val event: Event? = null) {
    val stats: MutableMap<String, Double> = StatRegistry.all().toMutableMap()
}

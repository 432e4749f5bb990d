/*
 * Spawns ten critical-hit particles at a player each time an EffectAppliedEvent is delivered.
 */
package org.lanmero.openRPG.listeners

import org.bukkit.Particle
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.lanmero.openRPG.events.EffectAppliedEvent

object EffectVisualizer : Listener {

    @EventHandler
    fun onEffectApplied(event: EffectAppliedEvent) {
        event.player.world.spawnParticle(Particle.CRIT, event.player.location, 10)
    }
}

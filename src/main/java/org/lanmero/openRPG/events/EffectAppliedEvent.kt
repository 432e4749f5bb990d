/*
 * Bukkit event carrying the player, modifier and context of an applied effect; EffectVisualizer
 * listens for it.
 */
package org.lanmero.openRPG.events

import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.HandlerList
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.data.Modifier

class EffectAppliedEvent(val player: Player, val modifier: Modifier, val context: EffectContext) : Event() {
    override fun getHandlers(): HandlerList = HANDLERS

    companion object {
        private val HANDLERS = HandlerList()

        /**
         * Bukkit finds this static method by reflection when registering listeners for the event.
         */
        @JvmStatic
        fun getHandlerList(): HandlerList = HANDLERS
    }
}

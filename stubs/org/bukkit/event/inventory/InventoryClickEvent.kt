// Stand-in for the Paper API.
package org.bukkit.event.inventory

import org.bukkit.event.Cancellable
import org.bukkit.event.Event
import org.bukkit.inventory.InventoryView

class InventoryClickEvent(val view: InventoryView, val rawSlot: Int) : Event(), Cancellable {
    override var isCancelled = false
    val whoClicked get() = view.player
}

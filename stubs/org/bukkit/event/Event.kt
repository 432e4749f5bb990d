// Stand-in for the Paper API.
package org.bukkit.event

abstract class Event {
    /**
     * Returns a new empty list on each call, while Bukkit events return one shared static list.
     */
    open fun getHandlers() = HandlerList()
}

class HandlerList

interface Listener

interface Cancellable {
    var isCancelled: Boolean
}

annotation class EventHandler

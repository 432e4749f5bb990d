// Stand-in for the Paper API.
package org.bukkit.scheduler

import org.bukkit.plugin.java.JavaPlugin

class BukkitTask(private val task: Runnable, internal var nextTick: Long, private val period: Long) {
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }

    internal fun run() {
        nextTick += period
        task.run()
    }
}

class BukkitScheduler {
    private val tasks = mutableListOf<BukkitTask>()
    private var currentTick = 0L

    /**
     * The plugin is ignored here, whereas Bukkit throws if the plugin is disabled.
     */
    fun runTaskTimer(plugin: JavaPlugin, task: Runnable, delay: Long, period: Long) =
        BukkitTask(task, currentTick + delay, period).also { tasks += it }

    internal fun tick() {
        currentTick++
        tasks.removeIf { it.isCancelled }
        tasks.filter { it.nextTick <= currentTick }.forEach { it.run() }
    }
}

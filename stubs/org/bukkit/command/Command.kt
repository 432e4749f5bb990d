// Stand-in for the Paper API.
package org.bukkit.command

import org.bukkit.Bukkit

open class CommandSender(open val name: String) {
    /**
     * Prints name-prefixed to the stub server; Bukkit messages the sender directly.
     */
    fun sendMessage(message: String) = Bukkit.getServer().print("[$name] $message")
}

open class Command(val name: String)

class PluginCommand(name: String) : Command(name) {
    private var executor: CommandExecutor? = null

    fun setExecutor(executor: CommandExecutor?) {
        this.executor = executor
    }

    fun getExecutor() = executor
}

fun interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

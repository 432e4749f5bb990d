// Stand-in for the Paper server: loads the plugin that plugin.yml names, lets Steve join, then plays one
// player action per input line and prints what the players see. Not part of the plugin's jar.
package org.bukkit

import java.io.File
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.bukkit.command.PluginCommand
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDeathEvent
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.event.player.PlayerQuitEvent
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.ServicesManager
import org.bukkit.plugin.java.JavaPlugin
import org.bukkit.scheduler.BukkitScheduler

class Server(val dataFolder: File = File("target/plugins/openRPG")) {
    val logger: Logger = Logger.getLogger("Minecraft")
    val pluginManager = PluginManager()
    val servicesManager = ServicesManager()
    val scheduler = BukkitScheduler()
    val world = World("world")
    val commands = mutableMapOf<String, PluginCommand>()
    val players = mutableMapOf<String, Player>()
    val onlinePlayers = mutableListOf<Player>()
    private val printed = StringBuilder()
    private lateinit var plugin: JavaPlugin

    init {
        Bukkit.current = this
    }

    fun print(line: String) {
        printed.appendLine(line)
        println(line)
    }

    /** Loads and enables the plugin and lets Steve join; returns what that printed, as act does. */
    fun start() = printedBy {
        Logger.getLogger("").apply {
            handlers.forEach(::removeHandler)
            addHandler(object : Handler() {
                override fun publish(record: LogRecord) = print("[${record.loggerName}] ${record.level}: ${record.message}")
                override fun flush() {}
                override fun close() {}
            })
        }
        val description = YamlConfiguration.loadConfiguration(javaClass.classLoader.getResource("plugin.yml")!!.openStream().reader())
        description.getConfigurationSection("commands")?.getKeys(false)?.forEach { commands[it] = PluginCommand(it) }
        plugin = Class.forName(description.getString("main")).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.onEnable()
        online("Steve")
    }

    fun stop() = printedBy { plugin.onDisable() }

    /** Plays one input line and returns what it printed. */
    fun act(line: String) = printedBy {
        val (name, action) = if (line.startsWith("as ")) line.substring(3).substringBefore(' ') to line.substring(3).substringAfter(' ', "") else "Steve" to line
        val player = online(name)
        val words = action.split(' ')
        when (words[0]) {
            "quit" -> {
                pluginManager.callEvent(PlayerQuitEvent(player))
                onlinePlayers -= player
                print("$name left")
            }
            "click" -> player.openInventory?.let { view ->
                val event = InventoryClickEvent(view, words[1].toInt()).also(pluginManager::callEvent)
                if (event.isCancelled) print("[$name] click on ${words[1]} cancelled")
            }
            "attack" -> attack(player, words[1].toDouble(), words.getOrNull(2)?.let(::online) ?: LivingEntity("Zombie"))
            "kill" -> pluginManager.callEvent(EntityDeathEvent(LivingEntity("Zombie").apply { killer = player }, words[1].toInt()))
            "tick" -> repeat(words[1].toInt()) {
                world.fullTime++
                scheduler.tick()
            }
            else -> commands[words[0].removePrefix("/")]?.let { it.getExecutor()?.onCommand(player, it, it.name, words.drop(1).toTypedArray()) }
                ?: print("Unknown action: $action")
        }
    }

    fun printedBy(block: () -> Unit): String {
        val from = printed.length
        block()
        return printed.substring(from)
    }

    private fun online(name: String): Player {
        // A player who rejoins gets the same Player object back, with its in-memory data
        // container. On Paper, each login brings a new Player whose persistent data is loaded from
        // the saved player file.
        val player = players.getOrPut(name) { Player(name) }
        if (player !in onlinePlayers) {
            onlinePlayers += player
            print("$name joined")
            pluginManager.callEvent(PlayerJoinEvent(player))
        }
        return player
    }

    private fun attack(player: Player, damage: Double, target: LivingEntity) {
        val event = EntityDamageByEntityEvent(player, target, damage).also(pluginManager::callEvent)
        // Health can fall below zero with no death event, since deaths come only from the kill
        // action, while Bukkit fires EntityDeathEvent when an entity dies.
        if (event.isCancelled) return print("${player.name} hits ${target.name}: cancelled")
        target.health -= event.damage
        print("${player.name} hits ${target.name} for ${event.damage} damage, health left ${target.health}")
    }
}

fun main() {
    val server = Server()
    server.start()
    generateSequence(::readLine).filter { it.isNotBlank() }.forEach { server.act(it) }
    server.stop()
}

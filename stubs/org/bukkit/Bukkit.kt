// Stand-in for the Paper API.
package org.bukkit

import java.util.UUID
import java.util.logging.Logger
import kotlin.math.floor
import org.bukkit.block.Block
import org.bukkit.command.CommandSender
import org.bukkit.entity.OfflinePlayer
import org.bukkit.entity.Player
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryHolder
import org.bukkit.plugin.java.JavaPlugin

object Bukkit {
    internal lateinit var current: Server

    @JvmStatic fun getServer(): Server = current
    @JvmStatic fun getLogger(): Logger = current.logger
    @JvmStatic fun getOnlinePlayers(): Collection<Player> = current.onlinePlayers
    @JvmStatic fun getPluginManager() = current.pluginManager
    @JvmStatic fun getServicesManager() = current.servicesManager
    @JvmStatic fun getScheduler() = current.scheduler
    @JvmStatic fun getPlayer(name: String): Player? = current.onlinePlayers.find { it.name.equals(name, ignoreCase = true) }
    @JvmStatic fun getPlayer(id: UUID): Player? = current.onlinePlayers.find { it.uniqueId == id }
    /**
     * Throws NoSuchElementException for a UUID no player has had here, whereas Bukkit always
     * returns an OfflinePlayer.
     */
    @JvmStatic fun getOfflinePlayer(id: UUID): OfflinePlayer = current.players.values.first { it.uniqueId == id }
    @JvmStatic fun getConsoleSender() = CommandSender("CONSOLE")
    @JvmStatic fun createInventory(owner: InventoryHolder?, size: Int, title: String) = Inventory(size, title)
}

enum class Material { AIR, BLAZE_ROD, BOOK, ENCHANTED_BOOK, EXPERIENCE_BOTTLE, FEATHER, IRON_SWORD, NETHER_STAR, PAPER }

enum class Particle { CRIT }

data class NamespacedKey(private val plugin: JavaPlugin, private val key: String)

class World(val name: String) {
    var fullTime = 0L
    val time get() = fullTime % 24000

    fun spawnParticle(particle: Particle, location: Location, count: Int) =
        Bukkit.getServer().print("particle $particle x$count at ${location.x},${location.y},${location.z} in $name")
}

class Location(val world: World, val x: Double, val y: Double, val z: Double) {
    val blockX get() = floor(x).toInt()
    val blockZ get() = floor(z).toInt()
    /**
     * Every location gives one fixed Block, whatever its coordinates or world.
     */
    val block = Block()
}

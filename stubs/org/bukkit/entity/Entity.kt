// Stand-in for the Paper API.
package org.bukkit.entity

import java.util.UUID
import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.attribute.Attribute
import org.bukkit.attribute.AttributeInstance
import org.bukkit.command.CommandSender
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.InventoryView
import org.bukkit.inventory.PlayerInventory
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType

open class Entity(name: String) : CommandSender(name) {
    val uniqueId: UUID = UUID.randomUUID()
    /**
     * Every entity sits at 0, 64, 0 in the server's one world and never moves.
     */
    val location = Location(Bukkit.getServer().world, 0.0, 64.0, 0.0)
    val world get() = location.world
    var isInsideVehicle = false
    var isInWater = false
    var isInLava = false
}

open class LivingEntity(name: String) : Entity(name) {
    var health = 20.0
    var killer: Player? = null

    /**
     * Every attribute reads 20.0, where Bukkit returns the entity's own value, or null when it
     * lacks that attribute.
     */
    fun getAttribute(attribute: Attribute): AttributeInstance? = AttributeInstance(20.0)
}

open class HumanEntity(name: String) : LivingEntity(name) {
    var openInventory: InventoryView? = null

    fun openInventory(inventory: Inventory): InventoryView {
        Bukkit.getServer().print("[$name] opens \"${inventory.title}\"")
        inventory.contents.forEachIndexed { slot, item ->
            val meta = item?.itemMeta ?: return@forEachIndexed
            Bukkit.getServer().print("  $slot: ${meta.displayName}" + meta.lore.orEmpty().joinToString("") { " | $it" })
        }
        return InventoryView(this, inventory).also { openInventory = it }
    }

    fun closeInventory() {
        openInventory = null
    }
}

interface OfflinePlayer {
    val name: String?
}

class Player(name: String) : HumanEntity(name), OfflinePlayer {
    var foodLevel = 20
    val inventory = PlayerInventory()
    val activePotionEffects = mutableListOf<PotionEffect>()
    val persistentDataContainer = PersistentDataContainer()

    fun hasPotionEffect(type: PotionEffectType) = activePotionEffects.any { it.type == type }
}

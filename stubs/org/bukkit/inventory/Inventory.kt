// Stand-in for the Paper API.
package org.bukkit.inventory

import java.util.function.Consumer
import org.bukkit.Material
import org.bukkit.entity.HumanEntity
import org.bukkit.inventory.meta.ItemMeta

interface InventoryHolder

class Inventory(size: Int, internal val title: String) {
    val contents = arrayOfNulls<ItemStack>(size)

    fun setItem(index: Int, item: ItemStack?) {
        contents[index] = item
    }
}

class InventoryView(val player: HumanEntity, val topInventory: Inventory) {
    val title get() = topInventory.title
}

class PlayerInventory {
    var itemInMainHand = ItemStack(Material.AIR)
    var itemInOffHand = ItemStack(Material.AIR)
}

class ItemStack(val type: Material) {
    /**
     * The stack's own meta object, whereas Bukkit's getItemMeta returns a copy that must be set
     * back.
     */
    val itemMeta = ItemMeta()

    fun editMeta(consumer: Consumer<in ItemMeta>): Boolean {
        consumer.accept(itemMeta)
        return true
    }
}

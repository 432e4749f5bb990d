// Stand-in for the Paper API.
package org.bukkit.inventory.meta

class ItemMeta {
    var displayName = ""
    var lore: List<String>? = null
}

// Stand-in for the Paper API.
package org.bukkit.configuration

open class ConfigurationSection(private val values: Map<*, *>) {
    /**
     * Ignores deep, whereas Bukkit with true also lists nested paths such as a.b.
     */
    fun getKeys(deep: Boolean): Set<String> = values.keys.mapTo(LinkedHashSet()) { it.toString() }

    fun get(path: String): Any? = path.split('.').fold<String, Any?>(values) { node, key -> (node as? Map<*, *>)?.get(key) }

    fun getConfigurationSection(path: String) = (get(path) as? Map<*, *>)?.let { ConfigurationSection(it) }

    fun getString(path: String, def: String? = null) = get(path)?.toString() ?: def

    fun getDouble(path: String, def: Double = 0.0) = (get(path) as? Number)?.toDouble() ?: def

    fun getInt(path: String, def: Int = 0) = (get(path) as? Number)?.toInt() ?: def
}

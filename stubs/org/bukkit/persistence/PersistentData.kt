// Stand-in for the Paper API.
package org.bukkit.persistence

import org.bukkit.NamespacedKey

class PersistentDataType<P, C> private constructor() {
    companion object {
        @JvmField val STRING = PersistentDataType<String, String>()
        @JvmField val INTEGER = PersistentDataType<Int, Int>()
    }
}

class PersistentDataContainer {
    private val values = mutableMapOf<NamespacedKey, Any>()

    fun <P : Any, C : Any> set(key: NamespacedKey, type: PersistentDataType<P, C>, value: C) {
        values[key] = value
    }

    /**
     * The type is ignored here, whereas Paper throws when the stored value's type mismatches.
     */
    @Suppress("UNCHECKED_CAST")
    fun <P : Any, C : Any> get(key: NamespacedKey, type: PersistentDataType<P, C>): C? = values[key] as C?
}

// Stand-in for the Paper API.
package org.bukkit.potion

class PotionEffectType private constructor(val name: String) {
    companion object {
        private val types = listOf("SPEED", "STRENGTH", "POISON").associateWith { PotionEffectType(it) }

        /**
         * Only SPEED, STRENGTH and POISON resolve here, and every other name gives null.
         */
        @JvmStatic fun getByName(name: String): PotionEffectType? = types[name]
    }
}

class PotionEffect(val type: PotionEffectType)

/*
 * Builds effects from config sections by type name, the same way ConditionRegistry builds
 * conditions; stat is the only type, available once registerDefaults has run.
 */
package org.lanmero.openRPG.core.registry

import org.bukkit.configuration.ConfigurationSection
import org.lanmero.openRPG.core.effect.EffectPriority
import org.lanmero.openRPG.models.effects.StatEffect
import org.lanmero.openRPG.models.types.Effect
import org.lanmero.openRPG.models.types.StackType

object EffectRegistry {
    private val factories: MutableMap<String, (ConfigurationSection) -> Effect> = mutableMapOf()

    fun create(section: ConfigurationSection): Effect? = factories[section.getString("type")]?.invoke(section)

    fun registerDefaults() {
        // stat is required and amount defaults to 0.0; stackType and priority must match an enum
        // constant name exactly, or valueOf throws.
        factories["stat"] = {
            StatEffect(
                it.getString("stat")!!,
                it.getDouble("amount"),
                StackType.valueOf(it.getString("stackType", "ADDITIVE")!!),
                EffectPriority.valueOf(it.getString("priority", "BASE")!!)
            )
        }
    }
}

/*
 * Applies a batch of modifiers to one context, grouped by stack type and ordered by priority,
 * firing a Bukkit event after each effect it applies. Any exception stops the remaining modifiers
 * and is logged rather than thrown.
 */
package org.lanmero.openRPG.core.effect

import org.bukkit.Bukkit
import org.lanmero.openRPG.events.EffectAppliedEvent
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.data.Modifier
import org.lanmero.openRPG.models.types.StackType

object EffectEngine {
    fun apply(context: EffectContext, modifiers: List<Modifier>) {
        try {
            val grouped = modifiers.groupBy { it.effect.stackType }
            // Stack types are visited in enum declaration order, and types with no modifiers are
            // skipped, so that order decides which group acts first.
            for (stack in StackType.entries) {
                val list = grouped[stack] ?: continue
                // Higher priority runs first, and because the sort is stable, equal priorities
                // keep their input order.
                val sorted = list.sortedByDescending { it.effect.priority }
                Bukkit.getLogger().fine("[openRPG] Processing stackType=${stack} (${sorted.size} modifiers)")
                for (modifier in sorted) {
                    val conditionMet = modifier.condition.matches(context)
                    Bukkit.getLogger().fine(
                        "[openRPG]   condition=${modifier.condition::class.simpleName} | " +
                            "matches=${conditionMet} | effect=${modifier.effect::class.simpleName}"
                    )
                    if (conditionMet) {
                        modifier.effect.apply(context)
                        Bukkit.getPluginManager().callEvent(
                                EffectAppliedEvent(context.player, modifier, context)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Bukkit.getLogger().severe("[openRPG] Error in EffectEngine: ${e.javaClass.simpleName}: ${e.message}")
            e.printStackTrace()
        }
    }
}

/*
 * Builds conditions from config by type name: SkillLoader hands each skill's condition section to
 * create, which picks the factory under its type key. Factories exist only once registerDefaults
 * has run, and running it again registers the same ones.
 */
package org.lanmero.openRPG.core.registry

import org.bukkit.configuration.ConfigurationSection
import org.lanmero.openRPG.models.conditions.*
import org.lanmero.openRPG.models.types.Condition

/**
 * Maps a condition type id to a factory that builds the condition from its config section. Each
 * key of the section is the constructor parameter of the same name, with the constructor's default
 * when absent. LightLevelCondition's own `type` stays at its default, since `type` names the condition.
 */
object ConditionRegistry {
    private val factories: MutableMap<String, (ConfigurationSection) -> Condition> = mutableMapOf()

    /**
     * Null when type is missing or has no factory; SkillLoader turns that into a skipped skill.
     */
    fun create(section: ConfigurationSection): Condition? = factories[section.getString("type")]?.invoke(section)

    fun registerDefaults() {
        factories["has_potion_effect"] = { HasPotionEffectCondition(it.getString("effectType", "")!!) }
        // No default here or for worldName: an absent key makes the !! throw, which SkillLoader
        // also reports as a skipped skill.
        factories["has_talent"] = { HasTalentCondition(it.getString("nodeId")!!) }
        factories["health_above"] = { HealthAboveCondition(it.getDouble("threshold", 0.7)) }
        // hand defaults to main, so only the main hand is checked unless the section names
        // another.
        factories["holding_item"] = { HoldingItemCondition(it.getString("material", "")!!, it.getString("hand", "main")!!) }
        factories["hunger"] = { HungerCondition(it.getInt("threshold", 6), it.getString("mode", "below")!!) }
        factories["in_cave"] = { InCaveCondition(it.getInt("maxSkyLight", 7)) }
        factories["in_combat"] = { InCombatCondition(it.getInt("timeSinceHit", 5)) }
        factories["in_lava"] = { InLavaCondition() }
        // Coordinates absent from the section read as 0, getInt's default.
        factories["in_region"] = {
            InRegionCondition(it.getString("world", "")!!, it.getInt("x1"), it.getInt("z1"), it.getInt("x2"), it.getInt("z2"))
        }
        factories["in_vehicle"] = { InVehicleCondition() }
        factories["in_water"] = { InWaterCondition() }
        factories["in_world"] = { InWorldCondition(it.getString("worldName")!!) }
        factories["killer_blow"] = { KillerBlowCondition() }
        factories["light_level"] = { LightLevelCondition(it.getInt("min", 0), it.getInt("max", 15)) }
        factories["low_health"] = { LowHealthCondition(it.getDouble("thresholdPercentage", 0.3)) }
        factories["moon_phase"] = { MoonPhaseCondition(it.getInt("phase", 0)) }
        factories["night_time"] = { NightTimeCondition() }
    }
}

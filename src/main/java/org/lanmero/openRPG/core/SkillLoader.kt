/*
 * Reads skills.yml, keyed by class id and then skill id, with condition and effect sections under
 * each skill. It appends one Modifier per skill to the registered class. Classes and factories
 * must be registered first, or every skill is skipped.
 */
package org.lanmero.openRPG.core

import java.io.File
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.java.JavaPlugin
import org.lanmero.openRPG.core.registry.ClassRegistry
import org.lanmero.openRPG.core.registry.ConditionRegistry
import org.lanmero.openRPG.core.registry.EffectRegistry
import org.lanmero.openRPG.models.data.Modifier

object SkillLoader {
    fun load(plugin: JavaPlugin) {
        val file = File(plugin.dataFolder, "skills.yml")
        // An existing file is kept, so edits survive restarts.
        if (!file.exists()) plugin.saveResource("skills.yml", false)
        val skills = YamlConfiguration.loadConfiguration(file)
        for (classId in skills.getKeys(false)) {
            for (skillId in skills.getConfigurationSection(classId)?.getKeys(false).orEmpty()) {
                try {
                    val playerClass = ClassRegistry.get(classId) ?: error("unknown class")
                    val condition = ConditionRegistry.create(skills.getConfigurationSection("$classId.$skillId.condition")!!)
                        ?: error("unknown condition type")
                    val effect = EffectRegistry.create(skills.getConfigurationSection("$classId.$skillId.effect")!!)
                        ?: error("unknown effect type")
                    playerClass.modifiers += Modifier(condition, effect)
                } catch (e: Exception) {
                    // Any failure skips just that skill, such as a missing section, an unknown
                    // class or type, or a bad enum name; an exception without a message is printed
                    // whole.
                    plugin.logger.warning("Skipped skill $classId.$skillId: ${e.message ?: e}")
                }
            }
        }
    }
}

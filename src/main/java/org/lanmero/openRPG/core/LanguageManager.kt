/*
 * Loads messages from lang.yml, copying the bundled file only when it is absent; init must run
 * before any get.
 */
package org.lanmero.openRPG.core

import java.io.File
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.java.JavaPlugin

object LanguageManager {
    private lateinit var messages: YamlConfiguration

    fun init(plugin: JavaPlugin) {
        val file = File(plugin.dataFolder, "lang.yml")
        if (!file.exists()) plugin.saveResource("lang.yml", false)
        messages = YamlConfiguration.loadConfiguration(file)
    }

    /**
     * Unknown keys return the key itself, still run through String.format.
     */
    fun get(key: String, vararg args: Any?): String = (messages.getString(key) ?: key).format(*args)
}

// Stand-in for the Paper API.
package org.bukkit.plugin.java

import java.io.File
import java.util.logging.Logger
import org.bukkit.Bukkit

abstract class JavaPlugin {
    val server get() = Bukkit.getServer()
    /**
     * Named after the class, while Bukkit names plugin loggers from plugin.yml.
     */
    val logger: Logger = Logger.getLogger(javaClass.simpleName)
    val dataFolder: File get() = server.dataFolder

    open fun onEnable() {}

    open fun onDisable() {}

    fun getCommand(name: String) = server.commands[name]

    fun saveResource(resourcePath: String, replace: Boolean) {
        val file = File(dataFolder, resourcePath)
        if (file.exists() && !replace) return
        file.parentFile.mkdirs()
        javaClass.classLoader.getResourceAsStream(resourcePath)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}

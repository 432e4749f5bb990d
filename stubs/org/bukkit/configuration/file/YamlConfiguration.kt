// Stand-in for the Paper API.
package org.bukkit.configuration.file

import java.io.File
import java.io.Reader
import org.bukkit.configuration.ConfigurationSection
import org.yaml.snakeyaml.Yaml

class YamlConfiguration private constructor(values: Map<*, *>) : ConfigurationSection(values) {
    companion object {
        /**
         * Malformed YAML throws here, while Bukkit logs the error and returns an empty
         * configuration.
         */
        @JvmStatic fun loadConfiguration(reader: Reader) = YamlConfiguration(reader.use { Yaml().load<Map<*, *>>(it) } ?: emptyMap<Any, Any>())

        @JvmStatic fun loadConfiguration(file: File) = loadConfiguration(file.reader())
    }
}

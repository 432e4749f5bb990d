// Stand-in for the Paper API.
package io.papermc.paper.plugin.loader

interface PluginClasspathBuilder

interface PluginLoader {
    fun classloader(classpathBuilder: PluginClasspathBuilder)
}

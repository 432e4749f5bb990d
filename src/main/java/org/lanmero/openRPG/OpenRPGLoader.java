/*
 * Hooks into Paper's plugin loading but leaves the classpath unchanged, adding no libraries.
 */
package org.lanmero.openRPG;

import io.papermc.paper.plugin.loader.PluginClasspathBuilder;
import io.papermc.paper.plugin.loader.PluginLoader;

class OpenRPGLoader implements PluginLoader {
    @Override
    public void classloader(PluginClasspathBuilder pcb) {}
}

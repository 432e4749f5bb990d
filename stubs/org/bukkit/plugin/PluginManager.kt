// Stand-in for the Paper API.
package org.bukkit.plugin

import java.lang.reflect.Method
import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.plugin.java.JavaPlugin

class PluginManager {
    private val handlers = mutableListOf<Pair<Listener, Method>>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) {
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) }.forEach { handlers += listener to it }
    }

    fun callEvent(event: Event) {
        // Handlers run in registration order, ignoring the EventPriority that Bukkit uses to order
        // them.
        handlers.filter { (_, method) -> method.parameterTypes[0].isInstance(event) }.forEach { (listener, method) -> method.invoke(listener, event) }
    }
}

enum class ServicePriority { Normal }

class ServicesManager {
    private val providers = mutableMapOf<Class<*>, Any>()

    fun <T : Any> register(service: Class<T>, provider: T, plugin: JavaPlugin, priority: ServicePriority) {
        providers[service] = provider
    }

    fun <T : Any> load(service: Class<T>): T? = providers[service]?.let(service::cast)
}

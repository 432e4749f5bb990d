/*
 * Test helpers: one starts a server with the plugin enabled in a new temporary folder, and one
 * looks up a player by name, throwing unless that player is online.
 */
package org.lanmero.openRPG

import java.nio.file.Files
import org.bukkit.Bukkit
import org.bukkit.Server

/** The stand-in host with the plugin enabled in a fresh data folder and Steve online. */
fun startServer(): Server = Server(Files.createTempDirectory("openrpg").toFile()).also { it.start() }

fun player(name: String) = Bukkit.getPlayer(name)!!

/*
 * Checks that the API is published as a Bukkit service and follows live state: no class at first,
 * warrior after picking slot 0, and level 2 after a 100-experience kill.
 */
package org.lanmero.openRPG

import org.bukkit.Bukkit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.lanmero.openRPG.api.OpenRPGAPI

class ApiTest {
    private val server = startServer()

    @Test
    fun `other plugins load the API service and see class and data change`() {
        val api = Bukkit.getServicesManager().load(OpenRPGAPI::class.java)!!
        val steve = player("Steve")
        assertEquals(null, api.getPlayerClass(steve))
        server.act("/openrpg class")
        server.act("click 0")
        server.act("kill 100")
        assertEquals("warrior", api.getPlayerClass(steve)!!.id)
        assertEquals(2, api.getPlayerData(steve)!!.level)
    }
}

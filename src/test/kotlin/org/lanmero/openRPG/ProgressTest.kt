/*
 * Checks exp, levels and talent points, and checks that class and progress survive a quit and
 * rejoin and are written to the player's persistent data on disable.
 */
package org.lanmero.openRPG

import org.bukkit.NamespacedKey
import org.bukkit.persistence.PersistentDataType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lanmero.openRPG.managers.PlayerDataManager

class ProgressTest {
    private val server = startServer()

    @Test
    fun `exp from kills raises the level once a level's worth is reached`() {
        assertFalse("level" in server.act("kill 30"))
        // 30 + 100 = 130 exp passes the 100 that level 1 needs, leaving 30 exp and one talent
        // point.
        assertTrue("[Steve] You reached level 2!" in server.act("kill 100"))
        val data = PlayerDataManager.get(player("Steve"))!!
        assertEquals(listOf(2, 30, 1), listOf(data.level, data.exp, data.talentPoints))
    }

    @Test
    fun `class and data come back after quit and rejoin`() {
        server.act("/openrpg class")
        server.act("click 0")
        server.act("kill 250")
        server.act("/openrpg talent")
        server.act("click 0")
        val steve = player("Steve")
        server.act("quit")
        // Quitting is expected to clear the manager's copy. The status command rejoins Steve, and
        // the plugin must then reload everything from the player's container.
        assertEquals(null, PlayerDataManager.get(steve))
        val status = server.act("/openrpg status")
        // 250 - 100 = 150 exp toward level 2's 200, and the one point earned was spent on
        // bloodlust.
        assertTrue("Class: Warrior" in status && "Level 2 (150/200 exp)" in status && "Talent points: 0" in status, status)
        assertEquals(setOf("bloodlust"), PlayerDataManager.get(player("Steve"))!!.unlockedNodes)
    }

    @Test
    fun `disabling saves each online player's class and data`() {
        server.act("/openrpg class")
        server.act("click 1")
        server.act("kill 120")
        val container = player("Steve").persistentDataContainer
        server.stop()
        assertEquals("mage", container.get(NamespacedKey(OpenRPG.instance, "class"), PersistentDataType.STRING))
        // 120 exp leaves 120 - 100 = 20 once level 2 is reached.
        assertEquals(20, container.get(NamespacedKey(OpenRPG.instance, "exp"), PersistentDataType.INTEGER))
    }
}

/*
 * Drives the /openrpg class, talent and status menus through the test server, checking the printed
 * menus, what each click prints and the class and talent data the managers hold afterwards. JUnit
 * builds a new test instance for every test, so each test gets its own server and data folder from
 * the server field.
 */
package org.lanmero.openRPG

import org.bukkit.Bukkit
import org.bukkit.command.Command
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lanmero.openRPG.commands.OpenRPGCommand
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager

class MenuTest {
    private val server = startServer()

    @Test
    fun `the class menu lists the classes and a click picks one`() {
        val menu = server.act("/openrpg class")
        assertTrue("opens \"Choose your class\"\n  0: Warrior\n  1: Mage\n  2: Assassin" in menu, menu)
        // Slot 5 is empty in this three-class menu, so the cancelled click should be the only
        // output. The filter drops the empty string that lines() leaves after the final newline.
        assertEquals(listOf("[Steve] click on 5 cancelled"), server.act("click 5").lines().filter { it.isNotEmpty() })
        val picked = server.act("click 2")
        // The click that picks a class is expected to come back cancelled as well.
        assertTrue("[Steve] Your class is now Assassin." in picked && "cancelled" in picked, picked)
        assertEquals("assassin", PlayerClassManager.getPlayerClass(player("Steve"))!!.id)
    }

    @Test
    fun `a talent costs one point and is refused without one`() {
        assertTrue("Choose a class first" in server.act("/openrpg talent"))
        server.act("/openrpg class")
        server.act("click 0")
        assertTrue("0: bloodlust | Costs 1 talent point" in server.act("/openrpg talent"))
        assertTrue("You have no talent point to unlock bloodlust." in server.act("click 0"))
        // The status test below shows level 2 with 30 of 130 exp left over, so 100 exp finishes
        // level 1 and gives the first talent point.
        server.act("kill 100")
        server.act("/openrpg talent")
        val unlocked = server.act("click 0")
        assertTrue("You unlocked bloodlust." in unlocked && "0: bloodlust | Unlocked" in unlocked, unlocked)
        assertTrue("Steve hits Zombie for 12.5 damage" in server.act("attack 10"))
        assertTrue("You have already unlocked bloodlust." in server.act("click 0"))
        assertEquals(0, PlayerDataManager.get(player("Steve"))!!.talentPoints)
    }

    @Test
    fun `the status menu shows class, level, points and stats`() {
        assertTrue("0: Class: None" in server.act("/openrpg status"))
        server.act("/openrpg class")
        server.act("click 0")
        server.act("kill 130")
        server.act("as Alex attack 15 Steve")
        val status = server.act("/openrpg status")
        // 130 exp from the kill minus the 100 for level 1 leaves 30 toward the 200 that level 2
        // needs.
        assertTrue("0: Class: Warrior\n  1: Level 2 (30/200 exp)\n  2: Talent points: 1\n  3: damage: 1.5" in status, status)
        assertTrue("cancelled" in server.act("click 3"))
    }

    @Test
    fun `usage for other words and an answer for the console`() {
        assertTrue("[Steve] Usage: /openrpg <class|status|talent>" in server.act("/openrpg"))
        assertTrue("[Steve] Usage: /openrpg" in server.act("/openrpg dance"))
        // act always runs as a player, so the console case calls the executor directly and
        // captures its output with printedBy.
        val console = server.printedBy { OpenRPGCommand().onCommand(Bukkit.getConsoleSender(), Command("openrpg"), "openrpg", arrayOf("class")) }
        assertEquals("[CONSOLE] Only players can use this command.\n", console)
        // The bracketed name comes from the plugin logger, which is named after the OpenRPG class.
        assertTrue("[OpenRPG] INFO: openRPG disabled." in server.stop())
    }
}

/*
 * Checks party commands through the test server: making, joining, listing and leaving a party, the
 * refusal of damage between members, and the timed cleanup that drops offline members.
 */
package org.lanmero.openRPG

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PartyTest {
    private val server = startServer()

    private fun formParty() {
        // Alex must be online before the invite can find him, and acting as Alex is what logs him
        // in. The reply to this first accept is ignored.
        server.act("as Alex /party accept")
        server.act("/party create")
        server.act("/party invite Alex")
        server.act("as Alex /party accept")
    }

    @Test
    fun `players create, invite, accept, list and leave parties`() {
        assertTrue("[Alex] You have no party invite." in server.act("as Alex /party accept"))
        server.act("/party create")
        assertTrue("[Steve] Nobody is not online." in server.act("/party invite Nobody"))
        val invite = server.act("/party invite Alex")
        assertTrue("[Steve] You invited Alex" in invite && "[Alex] Steve invited you" in invite, invite)
        val joined = server.act("as Alex /party accept")
        assertTrue("[Steve] Alex joined the party." in joined && "[Alex] Alex joined the party." in joined, joined)
        assertTrue("[Steve] Party members: Steve, Alex" in server.act("/party list"))
        assertTrue("[Steve] Alex left the party." in server.act("as Alex /party leave"))
        assertTrue("[Steve] Party members: Steve\n" in server.act("/party list"))
    }

    @Test
    fun `party members cannot hurt each other`() {
        formParty()
        assertEquals("Steve hits Alex: cancelled\n", server.act("attack 5 Alex"))
        // Bob is outside the party, so his hit is expected to land at full damage.
        assertTrue("Bob hits Alex for 5.0 damage" in server.act("as Bob attack 5 Alex"))
    }

    @Test
    fun `the cleanup task takes offline players out of their parties`() {
        formParty()
        server.act("as Alex quit")
        // Alex is still listed after 1199 ticks, so the cleanup is expected to run on tick 1200
        // and not before.
        server.act("tick 1199")
        assertTrue("Party members: Steve, Alex" in server.act("/party list"))
        server.act("tick 1")
        assertTrue("[Steve] Party members: Steve\n" in server.act("/party list"))
    }
}

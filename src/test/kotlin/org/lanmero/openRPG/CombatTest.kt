/*
 * Drives a test server with text commands to check class damage bonuses, the skipping of bad
 * skills, effect order and condition edges built from YAML. JUnit makes a new instance per test,
 * so each test gets a new server.
 */
package org.lanmero.openRPG

import java.io.File
import java.io.StringReader
import java.nio.file.Files
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.inventory.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lanmero.openRPG.core.effect.EffectEngine
import org.lanmero.openRPG.core.effect.EffectPriority
import org.lanmero.openRPG.core.registry.ClassRegistry
import org.lanmero.openRPG.core.registry.ConditionRegistry
import org.lanmero.openRPG.models.conditions.HealthAboveCondition
import org.lanmero.openRPG.models.conditions.InCombatCondition
import org.lanmero.openRPG.models.conditions.LightLevelCondition
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.data.Modifier
import org.lanmero.openRPG.models.effects.StatEffect
import org.lanmero.openRPG.models.types.Condition
import org.lanmero.openRPG.models.types.StackType

class CombatTest {
    private val server = startServer()

    @Test
    fun `class skills change the damage a player deals`() {
        server.act("/openrpg class")
        server.act("click 0")
        assertTrue("Steve hits Zombie for 10.0 damage" in server.act("attack 10"))
        server.act("as Alex attack 16 Steve")
        // After Alex deals 16 damage to Steve, a class skill lifts Steve's 10-damage hit to 15 and
        // particles appear.
        val berserk = server.act("attack 10")
        assertTrue("particle CRIT x10" in berserk && "Steve hits Zombie for 15.0 damage" in berserk, berserk)
        // Bob takes slot 2 and after 13000 ticks turns 10 into 15; classless Carl stays at 10.
        server.act("as Bob /openrpg class")
        server.act("as Bob click 2")
        server.act("tick 13000")
        assertTrue("Bob hits Zombie for 15.0 damage" in server.act("as Bob attack 10"))
        assertTrue("Carl hits Zombie for 10.0 damage" in server.act("as Carl attack 10"))
    }

    @Test
    fun `a skill that cannot be built is skipped with a warning`() {
        val folder = Files.createTempDirectory("openrpg").toFile()
        // An existing skills.yml is read instead of the bundled one: broken fails on its condition
        // type, rage on stackType SIDEWAYS, leaving only berserk.
        File(folder, "skills.yml").writeText(
            """
            warrior:
              broken:
                condition: {type: no_such_condition}
                effect: {type: stat, stat: damage, amount: 2}
              rage:
                condition: {type: low_health}
                effect: {type: stat, stat: damage, amount: 2, stackType: SIDEWAYS}
              berserk:
                condition: {type: low_health}
                effect: {type: stat, stat: damage, amount: 1.5, stackType: MULTIPLICATIVE}
            """.trimIndent()
        )
        val log = Server(folder).start()
        assertTrue("WARNING: Skipped skill warrior.broken: unknown condition type" in log, log)
        assertTrue("WARNING: Skipped skill warrior.rage" in log, log)
        assertEquals(1, ClassRegistry.get("warrior")!!.modifiers.size)
    }

    @Test
    fun `effects apply by stack type, then higher priority first, until one throws`() {
        fun stat(amount: Double, stackType: StackType, priority: EffectPriority = EffectPriority.BASE) =
            Modifier(HealthAboveCondition(0.0), StatEffect("damage", amount, stackType, priority))
        fun damageAfter(vararg modifiers: Modifier) = EffectContext(player("Steve")).also { EffectEngine.apply(it, modifiers.toList()) }.stats["damage"]
        // Though listed first, the doubling runs after the +1: (1.0 + 1.0) times 2 = 4.0.
        assertEquals(4.0, damageAfter(stat(2.0, StackType.MULTIPLICATIVE), stat(1.0, StackType.ADDITIVE)))
        // The FINAL override runs before the BASE one, leaving 3.0.
        assertEquals(3.0, damageAfter(stat(3.0, StackType.OVERRIDE), stat(7.0, StackType.OVERRIDE, EffectPriority.FINAL)))
        val throwing = object : Condition {
            override fun matches(context: EffectContext): Boolean = error("broken condition")
        }
        // The +1 gives 2.0, then the throwing condition stops the rest without the exception
        // escaping, so the override to 9.0 never applies.
        assertEquals(2.0, damageAfter(stat(1.0, StackType.ADDITIVE), Modifier(throwing, StatEffect("damage", 5.0)), stat(9.0, StackType.OVERRIDE)))
    }

    @Test
    fun `conditions built from config sections hold at their documented edges`() {
        val steve = player("Steve")
        fun matches(yaml: String) = ConditionRegistry.create(YamlConfiguration.loadConfiguration(StringReader(yaml)))!!.matches(EffectContext(steve))
        steve.health = 6.0
        // With the default 0.3, 6.0 health is not low but 5.9 is.
        assertEquals(false, matches("{type: low_health}"))
        steve.health = 5.9
        assertEquals(true, matches("{type: low_health}"))

        steve.inventory.itemInOffHand = ItemStack(Material.BLAZE_ROD)
        // Only the off hand holds a blaze rod: the default main hand fails, while hand any and a
        // missing material both match.
        assertEquals(false, matches("{type: holding_item, material: blaze_rod}"))
        assertEquals(true, matches("{type: holding_item, material: blaze_rod, hand: any}"))
        assertEquals(true, matches("{type: holding_item}"))
        steve.inventory.itemInMainHand = ItemStack(Material.IRON_SWORD)
        // Material names match in either case, and any finds the off-hand rod beside a main-hand
        // sword.
        assertEquals(true, matches("{type: holding_item, material: BLAZE_ROD, hand: any}"))
        // Built directly, since the factory leaves type at its default.
        assertEquals(true, LightLevelCondition(max = 7, type = "block").matches(EffectContext(steve)))

        steve.foodLevel = 6
        // Food 6 meets the default threshold 6 in below mode, and is not above 7.
        assertEquals(true, matches("{type: hunger}"))
        assertEquals(false, matches("{type: hunger, threshold: 7, mode: above}"))

        // in_combat needs a markHit first, and a zero timeSinceHit rejects even a fresh hit.
        assertEquals(false, matches("{type: in_combat}"))
        InCombatCondition.markHit(steve.uniqueId)
        assertEquals(true, matches("{type: in_combat}"))
        assertEquals(false, matches("{type: in_combat, timeSinceHit: 0}"))

        // Steps of 12999, 1, 10000 and 1 ticks expect day, night, night, day, so each edge of
        // night lies between adjacent ticks.
        for ((ticks, night) in listOf(12999 to false, 1 to true, 10000 to true, 1 to false)) {
            server.act("tick $ticks")
            assertEquals(night, matches("{type: night_time}"))
        }
    }
}

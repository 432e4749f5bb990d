/*
 * A class's identity, menu icon and talent ids, plus the skill modifiers that SkillLoader appends.
 */
package org.lanmero.openRPG.models

import org.bukkit.Material
import org.lanmero.openRPG.models.data.Modifier

open class PlayerClass(val id: String, val displayName: String, val icon: Material, val talents: List<String>) {
    val modifiers: MutableList<Modifier> = mutableListOf()
}

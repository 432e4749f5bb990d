/*
 * The warrior class, shown with an iron sword, offering talent bloodlust.
 */
package org.lanmero.openRPG.models.classes

import org.bukkit.Material
import org.lanmero.openRPG.models.PlayerClass

class Warrior : PlayerClass("warrior", "Warrior", Material.IRON_SWORD, listOf("bloodlust"))

/*
 * The assassin class, shown with a feather, offering talent shadow_strike.
 */
package org.lanmero.openRPG.models.classes

import org.bukkit.Material
import org.lanmero.openRPG.models.PlayerClass

class Assassin : PlayerClass("assassin", "Assassin", Material.FEATHER, listOf("shadow_strike"))

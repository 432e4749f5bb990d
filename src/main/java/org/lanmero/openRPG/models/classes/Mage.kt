/*
 * The mage class, shown with a blaze rod, offering talent arcane_focus.
 */
package org.lanmero.openRPG.models.classes

import org.bukkit.Material
import org.lanmero.openRPG.models.PlayerClass

class Mage : PlayerClass("mage", "Mage", Material.BLAZE_ROD, listOf("arcane_focus"))

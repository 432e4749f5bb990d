/*
 * Mutable progress for one player; level 3 needs 300 exp to advance.
 */
package org.lanmero.openRPG.models.data

class PlayerData(
    var level: Int = 1,
    var exp: Int = 0,
    var talentPoints: Int = 0,
    val unlockedNodes: MutableSet<String> = mutableSetOf()
) {
    val expToNextLevel: Int get() = level * 100
}

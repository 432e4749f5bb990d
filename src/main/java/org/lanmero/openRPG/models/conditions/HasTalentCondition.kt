package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.managers.PlayerDataManager
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador tiene desbloqueado un nodo específico en su árbol de talentos.
 */
class HasTalentCondition(private val nodeId: String) : Condition {

    override fun matches(context: EffectContext): Boolean {
        // A player with no loaded data never matches.
        val data = PlayerDataManager.get(context.player) ?: return false
        // Node ids are compared with plain string equality, so case matters.
        return data.unlockedNodes.contains(nodeId)
    }
}

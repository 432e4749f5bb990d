/*
 * Changes one named stat in an EffectContext by adding to, multiplying or replacing its current
 * value.
 */
package org.lanmero.openRPG.models.effects

import org.lanmero.openRPG.core.effect.EffectPriority
import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Effect
import org.lanmero.openRPG.models.types.StackType

class StatEffect(
    val stat: String,
    val amount: Double,
    override val stackType: StackType = StackType.ADDITIVE,
    override val priority: EffectPriority = EffectPriority.BASE
) : Effect {

    override fun apply(context: EffectContext) {
        // A stat absent from the context starts at 0.0, so multiplying it stays 0.0.
        val current = context.stats[stat] ?: 0.0
        context.stats[stat] = when (stackType) {
            StackType.ADDITIVE -> current + amount
            StackType.MULTIPLICATIVE -> current * amount
            StackType.OVERRIDE -> amount
        }
    }
}

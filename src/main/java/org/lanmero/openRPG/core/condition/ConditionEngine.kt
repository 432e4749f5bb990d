/*
 * Decides whether a modifier applies to a context by delegating to the modifier's own condition.
 */
package org.lanmero.openRPG.core.condition

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.data.Modifier

object ConditionEngine {
    fun matches(modifier: Modifier, context: EffectContext): Boolean {
        return modifier.condition.matches(context)
    }
}

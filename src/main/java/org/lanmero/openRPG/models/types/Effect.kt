package org.lanmero.openRPG.models.types

import org.lanmero.openRPG.core.effect.EffectPriority
import org.lanmero.openRPG.models.data.EffectContext

interface Effect {
    val priority: EffectPriority
    val stackType: StackType // how this effect stacks with other effects
    /**
     * Returns nothing, so any result must show as a change to context.
     */
    fun apply(context: EffectContext)
}

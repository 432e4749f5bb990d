/*
 * Declares a yes-or-no test that an implementation runs against an EffectContext.
 */
package org.lanmero.openRPG.models.types

import org.lanmero.openRPG.models.data.EffectContext

interface Condition {
    fun matches(context: EffectContext): Boolean
}

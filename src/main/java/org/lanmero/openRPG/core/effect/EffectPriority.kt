/*
 * Names six effect tiers, with ordinals running from BASE to FINAL.
 */
package org.lanmero.openRPG.core.effect

enum class EffectPriority {
    BASE,
    EQUIPMENT,
    CLASS,
    BUFF,
    DEBUFF,
    FINAL
}

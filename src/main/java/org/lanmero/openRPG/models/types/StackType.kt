/*
 * Enumerates the three stacking modes an Effect reports through its stackType property.
 */
package org.lanmero.openRPG.models.types

enum class StackType {
    ADDITIVE, MULTIPLICATIVE, OVERRIDE
}

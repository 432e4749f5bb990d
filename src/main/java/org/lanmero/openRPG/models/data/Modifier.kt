/*
 * A class skill as SkillLoader builds it: a condition paired with an effect.
 */
package org.lanmero.openRPG.models.data

import org.lanmero.openRPG.models.types.Condition
import org.lanmero.openRPG.models.types.Effect

data class Modifier(val condition: Condition, val effect: Effect)

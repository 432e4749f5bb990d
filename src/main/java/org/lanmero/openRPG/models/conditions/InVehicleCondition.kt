package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador está montado en algo (bote, caballo, etc).
 */
class InVehicleCondition : Condition {

    /**
     * Verifica si el jugador está sentado en algún tipo de vehículo.
     */
    override fun matches(context: EffectContext): Boolean {
        // True while the player rides anything: a boat, a minecart or a rideable mob.
        return context.player.isInsideVehicle
    }
}

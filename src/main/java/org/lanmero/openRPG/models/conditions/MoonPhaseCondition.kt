package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: Verifica la fase lunar actual en Minecraft.
 * 
 * Valores de fases lunares en Minecraft:
 * - 0: Completa (Full Moon) - Luna llena
 * - 1: Menguante (Waning Gibbous)
 * - 2: Última cuarta (Last Quarter)
 * - 3: Menguante (Waning Crescent)
 * - 4: Nueva (New Moon) - Luna nueva
 * - 5: Creciente (Waxing Crescent)
 * - 6: Primera cuarta (First Quarter)
 * - 7: Creciente (Waxing Gibbous)
 */
class MoonPhaseCondition(phase: Int = 0) : Condition {

    /**
     * La fase de la luna a verificar (0-7).
     * 0 = Luna llena, 4 = Luna nueva
     */
    private val phase: Int = phase

    /**
     * Calcula la fase lunar actual y la compara con la esperada.
     * 
     * La fase avanza una vez por día (24000 ticks); hay 8 fases en total.
     */
    override fun matches(context: EffectContext): Boolean {
        val world = context.player.world
        
        // Calcular la fase lunar basada en el tiempo del mundo
        // 1 día = 24000 ticks, el ciclo completo dura 8 días
        val diasDelMundo = world.fullTime / 24000L
        // fullTime keeps counting across days, unlike time, which wraps at 24000. For example,
        // fullTime 200000 gives day 8, and 8 % 8 = phase 0. A configured phase outside 0-7 never
        // matches.
        val faseActual = (diasDelMundo % 8).toInt()
        
        return faseActual == phase
    }
}

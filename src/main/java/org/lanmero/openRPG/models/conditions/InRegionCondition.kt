package org.lanmero.openRPG.models.conditions

import org.lanmero.openRPG.models.data.EffectContext
import org.lanmero.openRPG.models.types.Condition

/**
 * Condición: El jugador está dentro de una región rectangular en el mundo.
 * 
 * Valores:
 * - `world`: Nombre del mundo (vacío = cualquier mundo)
 * - `x1`, `z1`: Esquina 1 del rectángulo
 * - `x2`, `z2`: Esquina 2 del rectángulo
 */
class InRegionCondition(
    world: String = "",
    x1: Int = 0,
    z1: Int = 0,
    x2: Int = 0,
    z2: Int = 0
) : Condition {

    /**
     * Nombre del mundo.
     */
    private val world: String = world
    
    /**
     * Coordenadas X e Z de la primera esquina del rectángulo.
     */
    private val x1: Int = x1
    private val z1: Int = z1
    
    /**
     * Coordenadas X e Z de la segunda esquina del rectángulo (diagonal opuesta).
     */
    private val x2: Int = x2
    private val z2: Int = z2

    /**
     * Verifica si el jugador está dentro del rectángulo definido.
     * 
     * Ejemplo:
     * - Si x1=0, z1=0, x2=100, z2=100
     *   Y el jugador está en x=50, z=50: Retorna true
     *   Y está en x=150, z=50: Retorna false
     */
    override fun matches(context: EffectContext): Boolean {
        val player = context.player
        val loc = player.location
        
        // Verificar mundo si se especificó
        if (world.isNotBlank() && !player.world.name.equals(world, ignoreCase = true)) {
            return false
        }
        
        // Obtener los límites del rectángulo
        val minX = minOf(x1, x2)
        // Corners may be given in any order: x1=100 with x2=0 gives the same range 0..100.
        val maxX = maxOf(x1, x2)
        val minZ = minOf(z1, z2)
        // Bounds are inclusive and use block coordinates. For example, x=100.9 (blockX 100) is
        // inside 0..100, while x=-0.5 (blockX -1) is outside. Y is ignored. With all defaults, the
        // region is the single column x=0, z=0.
        val maxZ = maxOf(z1, z2)
        
        // Verificar si la posición está dentro
        return loc.blockX in minX..maxX && loc.blockZ in minZ..maxZ
    }
}

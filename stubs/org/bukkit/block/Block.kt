// Stand-in for the Paper API.
package org.bukkit.block

class Block {
    /**
     * Every block reports full light, all from the sky and none from blocks, unlike a real world.
     */
    val lightLevel: Byte = 15
    val lightFromSky: Byte = 15
    val lightFromBlocks: Byte = 0
}

// Stand-in for the engine's block position.
package net.minecraft.core

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun below() = BlockPos(x, y - 1, z)
}

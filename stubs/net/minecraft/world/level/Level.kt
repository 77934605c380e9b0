// Stand-in for the engine's world: block states by position; where none was set, air.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

class Level {
    private val blocks = mutableMapOf<BlockPos, BlockState>()

    fun setBlockAndUpdate(pos: BlockPos, state: BlockState): Boolean {
        blocks[pos] = state
        return true
    }

    fun getBlockState(pos: BlockPos) = blocks[pos] ?: BlockState("air", RenderShape.INVISIBLE)

    /** Blocks drawn as animated entities (chests and the like) carry a block entity. */
    fun getBlockEntity(pos: BlockPos) =
        getBlockState(pos).takeIf { it.renderShape == RenderShape.ENTITYBLOCK_ANIMATED }?.let { BlockEntity(pos, it) }
}

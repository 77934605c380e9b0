// Stand-in for the engine's block tints: the tint the block state carries.
package net.minecraft.client.color.block

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

class BlockColors {
    fun getColor(state: BlockState, level: Level?, pos: BlockPos?, tintIndex: Int) = state.tint
}

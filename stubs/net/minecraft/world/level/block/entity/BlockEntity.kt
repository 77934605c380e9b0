// Stand-in for the engine's block entity.
package net.minecraft.world.level.block.entity

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

class BlockEntity(val blockPos: BlockPos, val blockState: BlockState)

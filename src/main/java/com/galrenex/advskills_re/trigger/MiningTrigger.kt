package com.galrenex.advskills_re.trigger

import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

/**
 * (Passive) Monitor when the player breaks the block
 */
interface MiningTrigger : SkillTrigger {

    /**
     * Triggers after breaking the block
     */
    fun postMine(world: Level, block: BlockState, pos: BlockPos, miner: Player, item: ItemStack) {
    }
}

/*
 * Lets a skill trigger decide fluid walking; by default it ignores the fluid state and returns
 * player.isUsing().
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.material.FluidState

interface WalkOnFluidTrigger : SkillTrigger {
    fun canWalkOnFluid(player: Player, state: FluidState): Boolean = player.isUsing()
}

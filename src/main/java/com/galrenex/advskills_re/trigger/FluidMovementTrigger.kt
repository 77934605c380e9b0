/*
 * Skill hooks for fluids matched by a tag: one may rescale the player's speed in them, the other
 * may mark the fluid as ignored.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.tags.TagKey
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.material.Fluid

interface FluidMovementTrigger : SkillTrigger {
    fun getMovementInFluid(player: Player, tag: TagKey<Fluid>, speed: Double): Double = speed

    /**
     * Defaults leave the speed as given and ignore no fluid.
     */
    fun ignoreFluid(player: Player, tag: TagKey<Fluid>): Boolean = false
}

/*
 * Skill hook that may replace a player's eye height for a pose; by default it returns the given
 * height.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.EntityDimensions
import net.minecraft.world.entity.Pose
import net.minecraft.world.entity.player.Player

interface EyeHeightTrigger : SkillTrigger {
    fun getEyeHeight(player: Player, original: Float, pose: Pose, dimensions: EntityDimensions): Float = original
}

/*
 * Skill trigger that gives a player's step height; null means it gives no value.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface StepHeightTrigger : SkillTrigger {

    fun getStepHeight(player: Player): Float?

}

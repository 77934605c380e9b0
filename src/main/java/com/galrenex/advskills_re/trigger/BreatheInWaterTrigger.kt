/*
 * Skill trigger allowing water breathing by default only while player.isUsing() is true.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface BreatheInWaterTrigger : SkillTrigger {

    fun canBreatheInWater(player: Player): Boolean {
        return player.isUsing()
    }
}

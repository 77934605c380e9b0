/*
 * Skill trigger treating a player as climbing by default only while isUsing() holds.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface ClimbingTrigger : SkillTrigger {

    fun isClimbing(player: Player) : Boolean {
        return player.isUsing()
    }
}

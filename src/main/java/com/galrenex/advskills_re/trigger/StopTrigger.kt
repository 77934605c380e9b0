/*
 * Optional hook for a skill trigger, run after a player stops using the skill.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

/**
 * 停止使用技能后的触发器
 */
interface StopTrigger : SkillTrigger {

    fun postStop(player: Player) {}
}

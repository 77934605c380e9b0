/*
 * Trigger that decides whether a player counts as taunting.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

/**
 * 判断玩家是否处于嘲讽状态的触发器
 */
interface TauntTrigger : SkillTrigger {

    fun isTaunting(player: Player): Boolean {
        // By default, a player is taunting whenever isUsing() reports true.
        return player.isUsing()
    }
}

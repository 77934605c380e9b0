/*
 * Per-tick hooks while a skill is in use, with separate server and client entry points.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * 技能使用期间执行逻辑的触发器
 */
interface TickTrigger : SkillTrigger {

    /**
     * Both sides pass the same arguments to tick, so overriding only tick runs the same logic on
     * both sides.
     */
    fun serverTick(player: ServerPlayer, usedTime: Int) {
        tick(player, usedTime)
    }

    fun clientTick(player: Player, usedTime: Int) {
        tick(player, usedTime)
    }

    fun tick(player: Player, usedTime: Int) {}
}

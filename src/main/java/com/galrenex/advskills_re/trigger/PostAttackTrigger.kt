/*
 * Declares skill-trigger hooks for reacting after a player's attack; both default to doing
 * nothing.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * 完成攻击后触发
 */
interface PostAttackTrigger : SkillTrigger {
    fun postAttack(source: DamageSource, player: ServerPlayer, target: LivingEntity) {

    }

    /**
     * Receives no damage source and accepts any Player, not only a server-side one.
     */
    fun postSweepAttack(player: Player, target: LivingEntity) {

    }
}

/*
 * Declares a skill-trigger hook run after a player is attacked; it does nothing unless overridden.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

/**
 * 完成被攻击后触发
 */
interface PostAttackedTrigger : SkillTrigger {
    /**
     * Attacker may be null, so implementations must handle damage with no attacking living entity.
     */
    fun postAttacked(source: DamageSource, player: ServerPlayer, attacker: LivingEntity?) {

    }
}

/*
 * Lets a skill change the damage a server player deals to a target; by default the amount is
 * returned unchanged.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

interface AttackTrigger : SkillTrigger {

    fun onAttack(amount: Float, source: DamageSource, player: ServerPlayer, target: LivingEntity): Float = amount
}

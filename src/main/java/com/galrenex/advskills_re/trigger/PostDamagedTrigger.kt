/*
 * Skill-trigger hook given the damage amount, source, player and a nullable attacker; the default
 * does nothing.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

interface PostDamagedTrigger : SkillTrigger {

    fun postDamaged(amount: Float, source: DamageSource, player: ServerPlayer, attacker: LivingEntity?) {

    }

}

/*
 * Lets a skill trigger rescale or cancel damage a player takes, and by default damage passes
 * unchanged.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

interface DamageTrigger : SkillTrigger {

    /**
     * The returned amount replaces the incoming one, and attacker may be null.
     */
    fun onDamaged(amount: Float, source: DamageSource, player: ServerPlayer, attacker: LivingEntity?): Float = amount

    fun ignoreDamage(amount: Float, source: DamageSource, player: ServerPlayer, attacker: Entity?): Boolean = false
}

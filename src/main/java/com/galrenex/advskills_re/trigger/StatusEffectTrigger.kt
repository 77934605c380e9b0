/*
 * Skill trigger that decides, per player, whether a status effect is barred; by default it returns
 * false, so nothing is barred.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.player.Player

interface StatusEffectTrigger : SkillTrigger {

    fun cannotHaveStatusEffect(player: Player, effect: MobEffectInstance): Boolean = false

}

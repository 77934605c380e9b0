/*
 * Skill hook that may change the integer amount on a fall; by default it returns the amount as
 * given.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer

interface FallTrigger : SkillTrigger {
    fun onFall(amount: Int, player: ServerPlayer, fallDistance: Float, damageMultiplier: Float): Int = amount
}

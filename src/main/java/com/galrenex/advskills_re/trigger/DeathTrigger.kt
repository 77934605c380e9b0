/*
 * Death hooks for skill triggers: a boolean check given the damage source and amount, then a
 * notification with the source alone.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.DamageSource

interface DeathTrigger : SkillTrigger {

    fun allowDeath(player: ServerPlayer, source: DamageSource, amount: Float): Boolean {
        return true
    }

    fun onDeath(player: ServerPlayer, source: DamageSource) {
    }
}

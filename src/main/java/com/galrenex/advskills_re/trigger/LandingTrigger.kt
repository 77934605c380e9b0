/*
 * Skill trigger with a landing hook that takes a server player and a height; the default body does
 * nothing.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer

interface LandingTrigger : SkillTrigger {
    fun onLanding(player: ServerPlayer, height: Float) {}
}

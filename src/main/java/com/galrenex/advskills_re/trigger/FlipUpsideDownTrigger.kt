/*
 * Skill hook that decides whether a player is flipped upside down; it answers false unless
 * overridden.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface FlipUpsideDownTrigger : SkillTrigger{
    fun shouldFlipUpsideDown(player: Player): Boolean = false
}

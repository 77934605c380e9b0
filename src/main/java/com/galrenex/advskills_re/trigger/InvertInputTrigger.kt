/*
 * Lets a skill trigger report, per player, whether movement, jump and sneak input should be
 * reversed.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface InvertInputTrigger : SkillTrigger {

    /**
     * Off by default; each narrower check below defers here unless overridden.
     */
    fun shouldInvertInput(player: Player): Boolean = false

    fun shouldInvertHorizontalInput(player: Player): Boolean = shouldInvertInput(player)

    fun shouldInvertVerticalInput(player: Player): Boolean = shouldInvertInput(player)

    fun shouldInvertJump(player: Player): Boolean = shouldInvertInput(player)

    fun shouldInvertSneak(player: Player): Boolean = shouldInvertInput(player)
}

/*
 * Adds per-player progress reporting to skill triggers; only getProgress must be implemented, and
 * display defaults off.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface ProgressTrigger : SkillTrigger {

    fun shouldDisplay(player: Player): Boolean = false

    fun getProgress(player: Player): Double

    fun shouldFlashIcon(player: Player) = player.isUsing()


}

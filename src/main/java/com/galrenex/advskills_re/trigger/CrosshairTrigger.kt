/*
 * Lets a skill trigger pick a crosshair for a player, and by default it picks none.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.Crosshair
import com.galrenex.advskills_re.util.Crosshairs
import net.minecraft.world.entity.player.Player

interface CrosshairTrigger : SkillTrigger {

    /**
     * Rendering and priority both follow getCrosshair, so overriding that alone changes all three.
     */
    fun shouldRenderCrosshair(player: Player): Boolean = getCrosshair(player) != Crosshairs.NONE

    fun getCrosshair(player: Player): Crosshair = Crosshairs.NONE

    fun getPriority(player: Player): Int = getCrosshair(player).priority
}

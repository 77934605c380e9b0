/*
 * Lets a skill trigger report, per player, whether mouse movement should be reversed.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface InvertMouseTrigger : SkillTrigger {

    /**
     * Off by default; both axis checks defer here unless overridden.
     */
    fun shouldInvertMouse(player: Player): Boolean = false

    fun shouldInvertMouseX(player: Player): Boolean = shouldInvertMouse(player)

    fun shouldInvertMouseY(player: Player): Boolean = shouldInvertMouse(player)
}

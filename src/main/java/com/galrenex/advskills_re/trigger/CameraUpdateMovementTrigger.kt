/*
 * Skill trigger adjusting camera movement delta; by default it passes the original value through.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface CameraUpdateMovementTrigger : SkillTrigger {

    fun getDelta(original: Float, player: Player): Float {
        return original
    }
}

/*
 * Skill trigger whose disguise check defaults to the player's isUsing() state.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface DisguiseTrigger : SkillTrigger {

    fun isDisguising(player: Player): Boolean {
        return player.isUsing()
    }
}

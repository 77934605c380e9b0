/*
 * Skill trigger with use and stop callbacks that do nothing unless overridden.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface ClientUseTrigger : SkillTrigger {

    fun onUse(player: Player) {

    }

    fun onStop(player: Player) {

    }
}

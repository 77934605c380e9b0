package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

/**
 * (Permanent passive) Night vision trigger
 */
interface NightVisionTrigger : SkillTrigger {

    /**
     * Check if you currently have night vision
     *
     * @return `true` when there is night vision
     */
    fun hasNightVision(player: Player): Boolean {
        // Night vision holds only while this skill is in use.
        return player.isUsing()
    }
}

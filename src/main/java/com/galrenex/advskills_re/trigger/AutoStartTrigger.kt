package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer

/**
 * Interface representing a trigger for auto-start skills.
 * This interface provides a method to handle the start of a skill.
 */
interface AutoStartTrigger : SkillTrigger {

    /**
     * Called when the skill starts.
     *
     * @param player The player using the skill.
     */
    fun onStart(player: ServerPlayer) {}

}

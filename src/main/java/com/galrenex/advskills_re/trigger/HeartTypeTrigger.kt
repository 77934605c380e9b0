/*
 * Skill trigger hook that returns a heart type paired with an integer for a player, or null.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.client.gui.Gui
import net.minecraft.world.entity.player.Player

interface HeartTypeTrigger: SkillTrigger {
    fun getHeartType(player: Player): Pair<Gui.HeartType, Int>?
}

/*
 * Lets a skill trigger decide whether a player is hidden, by default from player.isUsing().
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface InvisibilityTrigger : SkillTrigger {

    fun isInvisible(player: Player): Boolean = player.isUsing()

    /**
     * The default ignores otherPlayer.
     */
    fun isInvisibleTo(player: Player, otherPlayer: Player): Boolean = isInvisible(player)
}

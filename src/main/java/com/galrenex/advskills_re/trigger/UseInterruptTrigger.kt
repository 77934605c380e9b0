/*
 * A skill trigger that must define interrupt for a player; its shouldInterrupt check defaults to
 * player.isUsing().
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface UseInterruptTrigger : SkillTrigger {

    fun shouldInterrupt(player: Player) = player.isUsing()

    fun interrupt(player: Player)
}

/*
 * A progress trigger that overrides shouldDisplay to return true for every player.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface UsingProgressTrigger : ProgressTrigger {

    override fun shouldDisplay(player: Player) = true
}

/*
 * A toggle skill whose only extra role is showing its icon above the player while in use.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.trigger.renderer.SpecialStateRenderTrigger
import net.minecraft.world.entity.player.Player

class PrimaryFreezeSkill : Skill("primary_freeze"), SpecialStateRenderTrigger {

    override fun isInSpecialState(player: Player) = player.isUsing()
}

/*
 * Primary Confinement toggles like the base skill. While in use it shows the target crosshair and
 * the icon, and marks nearby living entities as targets.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.trigger.CrosshairTrigger
import com.galrenex.advskills_re.trigger.renderer.SpecialStateRenderTrigger
import com.galrenex.advskills_re.trigger.renderer.TargetRenderTrigger
import com.galrenex.advskills_re.util.Crosshairs
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Confines the living entities within 8 blocks of the player, while in use.
 */
class PrimaryConfinementSkill : Skill("primary_confinement"), CrosshairTrigger, SpecialStateRenderTrigger, TargetRenderTrigger {

    override fun getCrosshair(player: Player) = if (player.isUsing()) Crosshairs.TARGET else Crosshairs.NONE

    override fun isInSpecialState(player: Player) = player.isUsing()

    /**
     * The 8-block limit is inclusive and measured between entity positions. For example, Alex at
     * (0.5, 64, 0.5) and the zombie at (2.5, 64, 4.5) are sqrt(20) ≈ 4.47 apart, so the zombie is
     * a target.
     */
    override fun isTarget(player: Player, entity: LivingEntity) =
        player.isUsing() && entity != player && entity.distanceTo(player) <= 8
}

/*
 * Blood Seal uses the default press-to-toggle use. While in use it shows the target crosshair, the
 * special-state icon and a marker on the last mob the player hurt.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.trigger.CrosshairTrigger
import com.galrenex.advskills_re.trigger.renderer.SpecialStateRenderTrigger
import com.galrenex.advskills_re.trigger.renderer.TargetRenderTrigger
import com.galrenex.advskills_re.util.Crosshairs
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Seals the entity the player last hurt, while in use.
 */
class BloodSealSkill : Skill("blood_seal"), CrosshairTrigger, SpecialStateRenderTrigger, TargetRenderTrigger {

    /**
     * TARGET has priority 1, so it beats any NONE crosshair in renderHud.
     */
    override fun getCrosshair(player: Player) = if (player.isUsing()) Crosshairs.TARGET else Crosshairs.NONE

    override fun isInSpecialState(player: Player) = player.isUsing()

    /**
     * A player who has hurt nothing has no last hurt mob, so no entity matches.
     */
    override fun isTarget(player: Player, entity: LivingEntity) = player.isUsing() && player.lastHurtMob == entity
}

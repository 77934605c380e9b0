package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.trigger.renderer.FeatureRendererTrigger
import net.minecraft.world.entity.player.Player

/**
 * Shows other players' equipped skills to the player while in use.
 */
class InsightfulEyeSkill : Skill("insightful_eye"), FeatureRendererTrigger {

    override fun shouldRenderFeature(target: Player, player: Player) = target != player && player.isUsing()
}

/*
 * Decides whether a feature is drawn on a target player as viewed by another player, and which
 * model to draw.
 */
package com.galrenex.advskills_re.trigger.renderer

import com.galrenex.advskills_re.client.getModelId
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraft.world.entity.player.Player

interface FeatureRendererTrigger : RendererTrigger {
    fun shouldRenderFeature(target: Player, player: Player): Boolean
    /**
     * The default ignores both players and always uses the model id that getModelId gives for
     * asSkill.
     */
    fun getRenderModel(target: Player, player: Player): ModelResourceLocation = getModelId(asSkill)
}

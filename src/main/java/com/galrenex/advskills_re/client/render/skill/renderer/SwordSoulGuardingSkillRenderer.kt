/*
 * Draws a large enchanted sword item on players who pass the guarding skill's feature check, as a
 * per-player render layer. The pose stack is pushed, then moved, turned and scaled to follow the
 * head yaw. The sword is drawn with the player's packed light, and the stack is popped so these
 * transforms stay out of later layers.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.getClientPlayer
import com.galrenex.advskills_re.client.render.entity.EnchantedSwordEntityRenderer
import com.galrenex.advskills_re.client.render.skill.IPlayerFeatureRenderer
import com.galrenex.advskills_re.skill.SwordSoulGuardingSkill
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemDisplayContext

class SwordSoulGuardingSkillRenderer : IPlayerFeatureRenderer<SwordSoulGuardingSkill> {

    override fun <E : Player, M : EntityModel<E>> render(
        skill: SwordSoulGuardingSkill,
        matrices: PoseStack,
        provider: MultiBufferSource,
        light: Int,
        player: E,
        limbAngle: Float,
        limbDistance: Float,
        tickDelta: Float,
        animationProgress: Float,
        headYaw: Float,
        headPitch: Float,
        renderer: RenderLayerParent<E, M>,
        context: EntityRendererProvider.Context,
    ) {
        val clientPlayer = getClientPlayer() ?: return
        // The check takes both the player being drawn and the local client player, so its result
        // can depend on who is viewing.
        if (!skill.shouldRenderFeature(player, clientPlayer)) return
        matrices.run {
            pushPose()
            translate(-0.2f, 0.0f, 0.5f)
            // Yaw of 180 minus head yaw makes the sword turn with the head. The X flip and the
            // 45-degree Z tilt that follow are applied in the already-turned space, so swapping
            // their order changes the pose.
            mulPose(Axis.YP.rotationDegrees(180.0f - headYaw))
            mulPose(Axis.XP.rotationDegrees(180.0f))
            mulPose(Axis.ZP.rotationDegrees(45.0f))
            scale(2f, 2f, 2f)
            // Light is looked up again at tickDelta through the dispatcher, and the light argument
            // is not used.
            context.itemRenderer.renderStatic(
                EnchantedSwordEntityRenderer.sword,
                ItemDisplayContext.GROUND,
                context.entityRenderDispatcher.getPackedLightCoords(player, tickDelta), OverlayTexture.NO_OVERLAY,
                matrices, provider, player.level(), 0)
            // The pop must pair with the push above, or the sword's transforms leak into
            // everything drawn after this layer.
            matrices.popPose()
        }
    }
}

package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.clientPlayer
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
        // Returns early with no local player, since shouldRenderFeature needs both players.
        val clientPlayer = clientPlayer ?: return
        if (!skill.shouldRenderFeature(player, clientPlayer)) return
        matrices.run {
            m_85836_()
            m_252880_(-0.2f, 0.0f, 0.5f)
            // The turn is 180 minus headYaw, so it follows the head; with headYaw 30 the value is
            // 150.
            m_252781_(Axis.f_252436_.m_252977_(180.0f - headYaw))
            m_252781_(Axis.f_252495_.m_252977_(180.0f))
            m_252781_(Axis.f_252403_.m_252977_(45.0f))
            m_85841_(2f, 2f, 2f)
            context.m_174025_().m_269128_(
                EnchantedSwordEntityRenderer.sword,
                ItemDisplayContext.GROUND,
                context.m_174022_().m_114394_(player, tickDelta), OverlayTexture.f_118083_,
                matrices, provider, player.m_9236_(), 0)
            // Closes the call made at the start of this block; the two must stay paired.
            matrices.m_85849_()
        }
    }
}

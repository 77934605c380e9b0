/*
 * Shared above-head drawing. The default render for special-state skills draws the skill icon when
 * the player is in that state. renderAboveHead is also used by ITargetRenderer for its indicator.
 * It draws one textured quad in the renderer's y-down model space. It pushes and pops the pose, so
 * each caller leaves the stack as it found it.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.renderer.SpecialStateRenderTrigger
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.math.Axis
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

/**
 * Draws the skill's icon above the head of a player in the skill's special state.
 */
interface SkillAboveHeadRenderer<T> : IPlayerFeatureRenderer<T> where T : Skill, T : SpecialStateRenderTrigger {

    /**
     * Only special-state skills get this default, through the where-clause on T.
     */
    override fun <E : Player, M : EntityModel<E>> render(
        skill: T,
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
        // Uses the light passed in by the layer, unlike the target indicator.
        if (skill.isInSpecialState(player)) renderAboveHead(matrices, provider, light, player, skill.getIcon())
    }
}

/**
 * One square of [texture] above [entity]'s name tag height, in the model space of the entity's renderer (y down).
 */
internal fun renderAboveHead(matrices: PoseStack, provider: MultiBufferSource, light: Int, entity: Entity, texture: ResourceLocation) {
    // The matching popPose below undoes the scale, rotation and translation for the layers that
    // follow.
    matrices.pushPose()
    // Vertices span x from -0.5 to 0.5, so the drawn square is a quarter block on each side of
    // centre. The later translation distance is also halved.
    matrices.scale(0.5f, 0.5f, 0.5f)
    // This turns x and y around once more, so in the y-down model space positive y now points up
    // and the translation below moves upward.
    matrices.mulPose(Axis.ZP.rotationDegrees(180f))
    matrices.translate(0f, entity.nameTagOffsetY, 0f)
    val pose = matrices.last()
    // The no-cull type keeps the quad visible from behind as well.
    val consumer = provider.getBuffer(RenderType.entityCutoutNoCull(texture))
    // The corners go (0,0), (1,0), (1,1), (0,1) and x is shifted by -0.5 to centre the square. v
    // is 1 - y, so the texture's top row lands at y = 1.
    for ((x, y) in listOf(0f to 0f, 1f to 0f, 1f to 1f, 0f to 1f)) {
        consumer.vertex(pose.pose(), x - 0.5f, y, 0f).color(0xFF, 0xFF, 0xFF, 0xFF).uv(x, 1 - y)
            .overlayCoords(OverlayTexture.NO_OVERLAY).uv2(light).normal(pose.normal(), 0f, 1f, 0f).endVertex()
    }
    matrices.popPose()
}

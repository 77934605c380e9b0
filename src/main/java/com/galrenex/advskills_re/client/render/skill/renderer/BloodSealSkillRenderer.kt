/*
 * Renders the blood seal skill in three ways: as a crosshair through CrosshairRenderer, above a
 * player's head through SkillAboveHeadRenderer, and on other living entities through
 * ITargetRenderer. The class adds no logic of its own. Each override passes its arguments
 * unchanged to one interface's default body, and a qualified super call picks which one.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.render.skill.ITargetRenderer
import com.galrenex.advskills_re.client.render.skill.SkillAboveHeadRenderer
import com.galrenex.advskills_re.skill.BloodSealSkill
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

class BloodSealSkillRenderer : CrosshairRenderer<BloodSealSkill>(),
    SkillAboveHeadRenderer<BloodSealSkill>,
    ITargetRenderer<BloodSealSkill> {

    /**
     * This overload is bounded to E : Player and forwards every argument to
     * SkillAboveHeadRenderer's default render.
     */
    override fun <E : Player, M : EntityModel<E>> render(
        skill: BloodSealSkill,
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
    ) = super<SkillAboveHeadRenderer>.render(
        skill,
        matrices,
        provider,
        light,
        player,
        limbAngle,
        limbDistance,
        tickDelta,
        animationProgress,
        headYaw,
        headPitch,
        renderer,
        context,
    )

    /**
     * This overload is bounded to the wider E : LivingEntity and forwards to ITargetRenderer's
     * default render instead. The two overloads differ only in the entity bound and in which
     * interface handles the call.
     */
    override fun <E : LivingEntity, M : EntityModel<E>> render(
        skill: BloodSealSkill,
        matrices: PoseStack,
        provider: MultiBufferSource,
        light: Int,
        entity: E,
        limbAngle: Float,
        limbDistance: Float,
        tickDelta: Float,
        animationProgress: Float,
        headYaw: Float,
        headPitch: Float,
        renderer: RenderLayerParent<E, M>,
        context: EntityRendererProvider.Context,
    ) = super<ITargetRenderer>.render(
        skill,
        matrices,
        provider,
        light,
        entity,
        limbAngle,
        limbDistance,
        tickDelta,
        animationProgress,
        headYaw,
        headPitch,
        renderer,
        context,
    )

    /**
     * The qualified super call makes ITargetRenderer's implementation draw the indicator for any
     * Entity.
     */
    override fun renderIndicator(
        matrices: PoseStack,
        context: EntityRendererProvider.Context,
        provider: MultiBufferSource,
        entity: Entity,
    ) = super<ITargetRenderer>.renderIndicator(matrices, context, provider, entity)
}

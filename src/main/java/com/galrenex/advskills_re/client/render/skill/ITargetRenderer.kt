/*
 * The target-indicator layer for living entities. The skill decides from the client player's view
 * whether the rendered entity is a target. The indicator is drawn with the shared renderAboveHead
 * quad. renderLivingLayer reaches this through a cast that binds the skill's type.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.client.getClientPlayer
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.renderer.TargetRenderTrigger
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

/**
 * Lives in the mod's namespace, so the texture is looked up under assets/advskills_re.
 */
private val INDICATOR = ResourceLocation(AdvSkillsRe.MOD_ID, "textures/misc/target_indicator.png")

/**
 * A layer on living entities: an indicator above each entity that is the client player's target.
 */
interface ITargetRenderer<T> where T : Skill, T : TargetRenderTrigger {

    fun <E : LivingEntity, M : EntityModel<E>> render(
        skill: T,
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
    ) {
        // With no client player there is no viewpoint, so nothing is drawn.
        val clientPlayer = getClientPlayer() ?: return
        // For Blood Seal this is true only for the entity the client player last hurt while the
        // skill is in use.
        if (skill.isTarget(clientPlayer, entity)) renderIndicator(matrices, context, provider, entity)
    }

    // Light is recomputed from the dispatcher for the entity at partial tick 0 rather than taken
    // from the layer's light argument.
    fun renderIndicator(
        matrices: PoseStack,
        context: EntityRendererProvider.Context,
        provider: MultiBufferSource,
        entity: Entity,
    ) = renderAboveHead(matrices, provider, context.entityRenderDispatcher.getPackedLightCoords(entity, 0f), entity, INDICATOR)
}

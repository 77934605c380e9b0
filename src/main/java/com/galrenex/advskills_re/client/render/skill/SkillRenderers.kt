/*
 * Holds each skill's renderer and fans the game's render hooks out to them. A renderer is stored
 * untyped and picked for a hook by checking which role interface it implements. renderHud draws
 * all overlays, then one crosshair. renderPlayer stops at the first renderer that reports drawing,
 * so later ones are not called. Player layers and target layers run for every matching renderer in
 * registration order. Each renderer is cast to take its registered skill, so it must be registered
 * with a skill of the type it expects.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.renderer.TargetRenderTrigger
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.model.EntityModel
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

/**
 * Each skill's renderer, and the hooks the game's render passes call. A renderer is used for every role whose
 * interface it implements.
 */
@Suppress("UNCHECKED_CAST")
object SkillRenderers {
    /**
     * Keyed by skill, so registering the same skill again replaces its renderer. The map keeps
     * insertion order, which fixes the order of drawing.
     */
    private val renderers = mutableMapOf<Skill, Any>()

    /**
     * A renderer that implements none of the role interfaces is stored but never called.
     */
    fun register(skill: Skill, renderer: Any) {
        renderers[skill] = renderer
    }

    /**
     * The as? check sees only the raw interface, because generic arguments are erased. A skill of
     * the wrong type therefore fails only when the renderer is actually called.
     */
    private inline fun <reified R> all() = renderers.mapNotNull { (skill, renderer) -> (renderer as? R)?.let { skill to it } }

    /**
     * The overlays, then the crosshair of highest priority among those that should render.
     */
    fun renderHud(context: GuiGraphics) {
        // Every overlay is drawn, with no filtering.
        all<IOverlayRenderer<Skill>>().forEach { (skill, renderer) -> renderer.render(skill, context) }
        // maxByOrNull keeps the first of equal maxima, so on a priority tie the earlier
        // registration wins. An empty filter draws no crosshair.
        all<ICrosshairRenderer<Skill>>().filter { (skill, renderer) -> renderer.shouldRenderCrosshair(skill) }
            .maxByOrNull { (skill, renderer) -> renderer.getPriority(skill) }
            ?.let { (skill, renderer) -> renderer.render(skill, context) }
    }

    /**
     * True when a skill drew the player in place of the usual model.
     */
    fun renderPlayer(
        player: AbstractClientPlayer,
        yaw: Float,
        tickDelta: Float,
        matrices: PoseStack,
        buffers: MultiBufferSource,
        light: Int,
    ): Boolean = all<IPlayerEntityRenderer<Skill>>().any { (skill, renderer) ->
        renderer.render(skill, player, yaw, tickDelta, matrices, buffers, light)
    }

    /**
     * Runs every player feature renderer for the given player, each deciding for itself whether
     * anything is drawn.
     */
    fun <E : Player, M : EntityModel<E>> renderPlayerLayer(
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
    ) = all<IPlayerFeatureRenderer<Skill>>().forEach { (skill, feature) ->
        feature.render(skill, matrices, provider, light, player, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch, renderer, context)
    }

    /**
     * Also runs for players, since the only bound on E is LivingEntity.
     */
    fun <E : LivingEntity, M : EntityModel<E>> renderLivingLayer(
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
    ) = all<ITargetRenderer<*>>().forEach { (skill, target) ->
        target.withSkill(skill) {
            // it is the skill after the cast in withSkill, typed as the renderer's T.
            render(it, matrices, provider, light, entity, limbAngle, limbDistance, tickDelta, animationProgress, headYaw, headPitch, renderer, context)
        }
    }

    /**
     * Gives the star-projected renderer a named T so render can be called with the skill. The cast
     * is unchecked, so a skill that is not that T only fails inside the renderer.
     */
    private fun <T> ITargetRenderer<T>.withSkill(skill: Skill, action: ITargetRenderer<T>.(T) -> Unit) where T : Skill, T : TargetRenderTrigger =
        action(skill as T)
}

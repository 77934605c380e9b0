/*
 * The layer role for players. renderPlayerLayer calls it for every registered skill on every
 * player, and the renderer decides whether that player shows anything.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.world.entity.player.Player

/**
 * A layer drawn on players, in the model space of the player's renderer.
 */
interface IPlayerFeatureRenderer<T : Skill> {

    /**
     * All implementations get the same matrices in turn, so a transformation left on the stack
     * would shift every later layer.
     */
    fun <E : Player, M : EntityModel<E>> render(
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
    )
}

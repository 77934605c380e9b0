package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.MultiBufferSource

/**
 * Draws a player in place of the usual model; true when it did.
 */
interface IPlayerEntityRenderer<T : Skill> {

    fun render(
        skill: T,
        player: AbstractClientPlayer,
        yaw: Float,
        tickDelta: Float,
        matrices: PoseStack,
        vertexConsumers: MultiBufferSource,
        light: Int,
    ): Boolean
}

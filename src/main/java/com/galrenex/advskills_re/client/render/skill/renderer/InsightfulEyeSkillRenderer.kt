/*
 * Draws a row of skill icons above a player who has the insightful eye skill. The render method
 * runs four early exits, then builds a flat textured quad for each skill returned by
 * getEquippedSkills. It emits each quad's four corners through produceVertex, using the pose and
 * normal matrices taken for that icon. The pose stack is pushed and popped around every icon, so
 * transforms never carry over to the next one.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.getClientPlayer
import com.galrenex.advskills_re.client.render.skill.IPlayerFeatureRenderer
import com.galrenex.advskills_re.skill.InsightfulEyeSkill
import com.galrenex.advskills_re.util.getEquippedSkills
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import com.mojang.math.Axis

import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.RenderType
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.world.entity.player.Player

import org.joml.Matrix3f
import org.joml.Matrix4f

class InsightfulEyeSkillRenderer : IPlayerFeatureRenderer<InsightfulEyeSkill> {
    override fun <E : Player, M : EntityModel<E>> render(
        skill: InsightfulEyeSkill,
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
        context: EntityRendererProvider.Context
    ) {
        // Stops when there is no client player, the skill declines, the camera cannot see the
        // player, or the player is invisible to the client player.
        val clientPlayer = getClientPlayer() ?: return
        if (!skill.shouldRenderFeature(player, clientPlayer)) return
        val cameraPos = context.entityRenderDispatcher.camera.position
        if (!player.shouldRender(cameraPos.x, cameraPos.y, cameraPos.z)) return
        if (player.isInvisibleTo(clientPlayer)) return

        // Draws each equipped skill's icon in a row above the player
        getEquippedSkills(player).forEachIndexed { i, equippedSkill ->
            matrices.pushPose()
            matrices.scale(0.5f, 0.5f, 0.5f)
            matrices.mulPose(Axis.YP.rotationDegrees(180f))
            matrices.mulPose(Axis.ZP.rotationDegrees(180f))
            // The translate comes after the scale and both rotations, so its units are in the
            // rotated, half-size frame. The x term centres the row: with three skills, i - 1.5 +
            // 0.5 gives -1, 0 and 1. The height is the name tag offset only while the name shows
            // and the player is not discreet.
            matrices.translate(
                i - getEquippedSkills(player).size / 2f + 0.5f,
                if (player.shouldShowName() && !player.isDiscrete()) player.nameTagOffsetY else player.bbHeight,
                0f
            )
            val entry = matrices.last()
            val positionMatrix = entry.pose()
            val normalMatrix = entry.normal()
            val vertexConsumer =
                provider.getBuffer(RenderType.entityCutoutNoCull(equippedSkill.getIcon()))
            // Corners go counter-clockwise from bottom-left, and v runs opposite to y, so the
            // texture is flipped vertically.
            produceVertex(vertexConsumer, positionMatrix, normalMatrix, light, 0f, 0, 0, 1)
            produceVertex(vertexConsumer, positionMatrix, normalMatrix, light, 1f, 0, 1, 1)
            produceVertex(vertexConsumer, positionMatrix, normalMatrix, light, 1f, 1, 1, 0)
            produceVertex(vertexConsumer, positionMatrix, normalMatrix, light, 0f, 1, 0, 0)
            matrices.popPose()
        }
    }

    private fun produceVertex(
        vertexConsumer: VertexConsumer,
        positionMatrix: Matrix4f,
        normalMatrix: Matrix3f,
        light: Int,
        x: Float,
        y: Int,
        u: Int,
        v: Int
    ) {
        // Shifting x by 0.5 and y by 0.25 spans x from -0.5 to 0.5 and y from -0.25 to 0.75. Each
        // vertex is opaque white with no overlay, and its up normal is transformed by the normal
        // matrix.
        vertexConsumer.vertex(positionMatrix, x - 0.5f, y - 0.25f, 0f).color(0xFF, 0xFF, 0xFF, 0xFF)
            .uv(u.toFloat(), v.toFloat()).overlayCoords(OverlayTexture.NO_OVERLAY).uv2(light)
            .normal(normalMatrix, 0f, 1f, 0f).endVertex()
    }
}

/*
 * Draws a disguised player as a block. render first checks that the skill reports a disguise and
 * gives a block position. renderBlockUnderPlayer then offsets the pose to the player's grid cell,
 * and renderBlock draws the block state at that position according to its render shape. true is
 * returned only when something was drawn.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.getClient
import com.galrenex.advskills_re.client.render.skill.IPlayerEntityRenderer
import com.galrenex.advskills_re.mixin.BlockRenderManagerAccessor
import com.galrenex.advskills_re.skill.DisguiseSkill
import com.galrenex.advskills_re.util.minus
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.block.BlockRenderDispatcher
import net.minecraft.client.renderer.texture.OverlayTexture
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.core.BlockPos
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.Vec3

class DisguiseSkillRenderer : IPlayerEntityRenderer<DisguiseSkill> {

    override fun render(
        skill: DisguiseSkill,
        player: AbstractClientPlayer,
        yaw: Float,
        tickDelta: Float,
        matrices: PoseStack,
        vertexConsumers: MultiBufferSource,
        light: Int,
    ): Boolean {
        if (!skill.isDisguising(player)) return false
        val pos = skill.getDisguisePos(player) ?: return false
        return renderBlockUnderPlayer(player, pos, matrices, vertexConsumers, light, tickDelta)
    }

    private fun renderBlockUnderPlayer(
        player: Player,
        pos: BlockPos,
        matrixStack: PoseStack,
        provider: MultiBufferSource,
        light: Int,
        tickDelta: Float,
    ): Boolean {
        // The pose is pushed here and popped below so the caller's pose is unchanged after the
        // translation.
        matrixStack.pushPose()
        val blockCorner = Vec3.atLowerCornerOf(player.blockPosition())
        // Interpolates between the previous tick's position and the current one. At tickDelta 0.5,
        // with xo 10.0 and x 10.8, x becomes 10.4.
        val playerPos = Vec3(player.xo, player.yo, player.zo).lerp(player.position(), tickDelta.toDouble())
        // This is the offset from the interpolated position to the lower corner of the player's
        // cell. At x 10.4 the cell is 10, so the offset is -0.4. At x -2.7, blockPosition floors
        // to -3, giving -0.3.
        val offset = blockCorner.minus(playerPos)
        matrixStack.translate(offset.x, offset.y, offset.z)
        val world: Level = player.level()
        // With no client or no block renderer, nothing is drawn and the result is false.
        val success = getClient()?.blockRenderer?.let { renderer ->
            val state = world.getBlockState(pos)
            renderBlock(renderer, world, pos, state, matrixStack, provider, light, OverlayTexture.NO_OVERLAY)
        } ?: false
        matrixStack.popPose()
        return success
    }

    /**
     * The accessor cast gives access to the dispatcher's blockColors and blockModelRenderer.
     */
    private fun renderBlock(
        dispatcher: BlockRenderDispatcher,
        world: Level,
        pos: BlockPos,
        state: BlockState,
        matrices: PoseStack,
        vertexConsumers: MultiBufferSource,
        light: Int,
        overlay: Int,
    ): Boolean = (dispatcher as BlockRenderManagerAccessor).run {
        when (state.renderShape) {
            RenderShape.MODEL -> {
                val bakedModel: BakedModel = dispatcher.getBlockModel(state)
                // Tint index 0 returns a packed RGB int, which is split into 0..1 channels. For
                // example, 0x7FB238 gives red 127/255 ≈ 0.498, green 178/255 ≈ 0.698 and blue
                // 56/255 ≈ 0.220.
                val color = blockColors.getColor(state, world, pos, 0)
                val red = (color shr 16 and 255).toFloat() / 255.0f
                val green = (color shr 8 and 255).toFloat() / 255.0f
                val blue = (color and 255).toFloat() / 255.0f
                blockModelRenderer.renderModel(
                    matrices.last(),
                    vertexConsumers.getBuffer(ItemBlockRenderTypes.getRenderType(state, false)),
                    state,
                    bakedModel,
                    red,
                    green,
                    blue,
                    light,
                    overlay
                )
                true
            }

            // Animated block-entity shapes are drawn through the client's block entity dispatcher,
            // using the block entity at pos instead of a baked model.
            RenderShape.ENTITYBLOCK_ANIMATED -> {
                getClient()!!.blockEntityRenderDispatcher.renderItem(
                    world.getBlockEntity(pos),
                    matrices,
                    vertexConsumers,
                    light,
                    overlay
                )
                true
            }

            else -> {
                // Any other shape, such as INVISIBLE, draws nothing and reports false.
                false
            }
        }
    }
}

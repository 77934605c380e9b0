// Stand-in for the engine's block entity renderer: it records each block entity it is asked to draw.
package net.minecraft.client.renderer.blockentity

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.world.level.block.entity.BlockEntity
import org.joml.Vector3f

class BlockEntityRenderDispatcher {
    fun renderItem(blockEntity: BlockEntity?, poseStack: PoseStack, buffers: MultiBufferSource, light: Int, overlay: Int) {
        if (blockEntity == null) return
        RenderSystem.record("block entity ${blockEntity.blockState}", poseStack.last().pose().getTranslation(Vector3f()))
    }
}

// Stand-in for the engine's block renderer. It implements the mod's accessor itself, as Mixin would at run time; its
// model renderer records each model it is asked to draw.
package net.minecraft.client.renderer.block

import com.galrenex.advskills_re.mixin.BlockRenderManagerAccessor
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import net.minecraft.client.color.block.BlockColors
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.world.level.block.state.BlockState
import org.joml.Vector3f

class BlockRenderDispatcher : BlockRenderManagerAccessor {
    override val blockColors = BlockColors()
    override val blockModelRenderer = ModelBlockRenderer()

    fun getBlockModel(state: BlockState) = BakedModel(state)
}

class ModelBlockRenderer {
    fun renderModel(
        pose: PoseStack.Pose,
        consumer: VertexConsumer,
        state: BlockState?,
        model: BakedModel,
        red: Float,
        green: Float,
        blue: Float,
        light: Int,
        overlay: Int,
    ) = RenderSystem.record("block model $model tint ($red, $green, $blue)", pose.pose().getTranslation(Vector3f()))
}

// Stand-in for the engine's render types and buffer source: each buffer records the vertices it is given.
package net.minecraft.client.renderer

import com.mojang.blaze3d.vertex.VertexConsumer
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.state.BlockState

class RenderType(private val name: String) {
    override fun toString() = name

    companion object {
        fun entityCutoutNoCull(texture: ResourceLocation) = RenderType(texture.toString())
    }
}

object ItemBlockRenderTypes {
    fun getRenderType(state: BlockState, cull: Boolean) = RenderType("block $state")
}

class MultiBufferSource {
    fun getBuffer(type: RenderType) = VertexConsumer(type)
}

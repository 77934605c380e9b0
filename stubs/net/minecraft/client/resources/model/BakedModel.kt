// Stand-in for the engine's models and model ids.
package net.minecraft.client.resources.model

import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.state.BlockState

class BakedModel(private val state: BlockState) {
    override fun toString() = "$state"
}

data class ModelResourceLocation(val location: ResourceLocation, val variant: String) {
    override fun toString() = "$location#$variant"
}

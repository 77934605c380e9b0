// Stand-in for the engine's entity rendering context: the camera, light, and an item renderer that records each item
// it is asked to draw.
package net.minecraft.client.renderer.entity

import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Camera
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemDisplayContext
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import org.joml.Vector3f

interface EntityRendererProvider {
    class Context(val entityRenderDispatcher: EntityRenderDispatcher, val itemRenderer: ItemRenderer)
}

interface RenderLayerParent<T : Entity, M : EntityModel<T>>

class EntityRenderDispatcher {
    val camera = Camera()

    /** The stand-in world has no light levels: everything is lit fully (block and sky light 15). */
    fun getPackedLightCoords(entity: Entity, tickDelta: Float) = 15 shl 4 or (15 shl 20)
}

class ItemRenderer {
    fun renderStatic(
        stack: ItemStack,
        displayContext: ItemDisplayContext,
        light: Int,
        overlay: Int,
        poseStack: PoseStack,
        buffers: MultiBufferSource,
        level: Level?,
        seed: Int,
    ) = RenderSystem.record("item $stack ($displayContext)", poseStack.last().pose().getTranslation(Vector3f()))
}

// Stand-in for the engine's client: the host sets the local player and the level; the renderers here record what
// they are asked to draw.
package net.minecraft.client

import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.block.BlockRenderDispatcher
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

class Minecraft private constructor() {
    var player: AbstractClientPlayer? = null
    var level: Level? = null
    val blockRenderer = BlockRenderDispatcher()
    val blockEntityRenderDispatcher = BlockEntityRenderDispatcher()

    companion object {
        private val instance = Minecraft()

        fun getInstance() = instance
    }
}

class Camera {
    var position = Vec3(0.0, 0.0, 0.0)
}

// Stand-in for the engine's block state: a named block, how it is drawn and its tint (-1 for none).
package net.minecraft.world.level.block.state

import net.minecraft.world.level.block.RenderShape

class BlockState(private val name: String, val renderShape: RenderShape, val tint: Int = -1) {
    override fun toString() = name
}

// Stand-in for the engine's vector of doubles.
package net.minecraft.world.phys

import net.minecraft.core.BlockPos
import kotlin.math.sqrt

/**
 * Prints as Vec3(x=…, y=…, z=…), unlike the engine's (x, y, z).
 */
data class Vec3(val x: Double, val y: Double, val z: Double) {
    fun lerp(to: Vec3, delta: Double) = Vec3(x + (to.x - x) * delta, y + (to.y - y) * delta, z + (to.z - z) * delta)

    fun distanceTo(other: Vec3) = sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z))

    companion object {
        fun atLowerCornerOf(pos: BlockPos) = Vec3(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble())
    }
}

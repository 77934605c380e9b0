// Stand-in for the engine's render state (Minecraft is not on the build path): nothing is drawn; every drawing call
// of the stand-in is written as one plain line to `recorded`, for the example to print and the tests to read.
package com.mojang.blaze3d.systems

import org.joml.Vector3fc
import java.util.Locale

object RenderSystem {
    val recorded = mutableListOf<String>()

    fun disableDepthTest() = record("depth test off")

    fun enableDepthTest() = record("depth test on")

    fun depthMask(flag: Boolean) = record("depth mask $flag")

    fun record(what: String, at: Vector3fc? = null) {
        recorded += if (at == null) what else String.format(Locale.ROOT, "%s at (%.2f, %.2f, %.2f)", what, at.x(), at.y(), at.z())
    }
}

// Stand-in for the engine's rotation axes: each gives a JOML quaternion.
package com.mojang.math

import org.joml.Quaternionf

fun interface Axis {
    fun rotation(radians: Float): Quaternionf

    fun rotationDegrees(degrees: Float) = rotation(Math.toRadians(degrees.toDouble()).toFloat())

    companion object {
        val XP = Axis { Quaternionf().rotationX(it) }
        val YP = Axis { Quaternionf().rotationY(it) }
        val ZP = Axis { Quaternionf().rotationZ(it) }
    }
}

// Stand-in for the engine's vertex classes: a real stack of JOML matrices, and a vertex consumer that records each
// finished vertex, transformed by its matrix, instead of drawing it.
package com.mojang.blaze3d.vertex

import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.client.renderer.RenderType
import org.joml.Matrix3f
import org.joml.Matrix4f
import org.joml.Quaternionf
import org.joml.Vector3f

class PoseStack {
    class Pose(private val pose: Matrix4f, private val normal: Matrix3f) {
        fun pose() = pose

        fun normal() = normal
    }

    private val poses = ArrayDeque(listOf(Pose(Matrix4f(), Matrix3f())))

    fun pushPose() = poses.addLast(Pose(Matrix4f(last().pose()), Matrix3f(last().normal())))

    fun popPose() {
        poses.removeLast()
    }

    fun last() = poses.last()

    fun translate(x: Float, y: Float, z: Float) {
        last().pose().translate(x, y, z)
    }

    fun translate(x: Double, y: Double, z: Double) = translate(x.toFloat(), y.toFloat(), z.toFloat())

    fun scale(x: Float, y: Float, z: Float) {
        last().pose().scale(x, y, z)
        last().normal().scale(1 / x, 1 / y, 1 / z)
    }

    fun mulPose(rotation: Quaternionf) {
        last().pose().rotate(rotation)
        last().normal().rotate(rotation)
    }
}

class VertexConsumer(private val type: RenderType) {
    private val position = Vector3f()
    private var uv = ""

    fun vertex(matrix: Matrix4f, x: Float, y: Float, z: Float) = apply { matrix.transformPosition(x, y, z, position) }

    /**
     * This consumer drops colour, overlay, light and normal, so records show only render type, uv
     * and position; the engine's vertex consumer stores them with each vertex.
     */
    fun color(red: Int, green: Int, blue: Int, alpha: Int) = this

    fun uv(u: Float, v: Float) = apply { uv = "($u, $v)" }

    fun overlayCoords(overlay: Int) = this

    fun uv2(light: Int) = this

    fun normal(matrix: Matrix3f, x: Float, y: Float, z: Float) = this

    fun endVertex() = RenderSystem.record("vertex $type uv $uv", position)
}

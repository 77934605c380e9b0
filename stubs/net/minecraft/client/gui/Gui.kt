// Stand-in for the engine's GUI drawing: a screen of a given size that records each blit.
package net.minecraft.client.gui

import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.resources.ResourceLocation

class Gui {
    enum class HeartType { NORMAL }
}

class GuiGraphics(private val width: Int, private val height: Int) {
    fun guiWidth() = width

    fun guiHeight() = height

    fun blit(texture: ResourceLocation, x: Int, y: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int) =
        blit(texture, x, y, 0, u, v, width, height, textureWidth, textureHeight)

    fun blit(texture: ResourceLocation, x: Int, y: Int, z: Int, u: Float, v: Float, width: Int, height: Int, textureWidth: Int, textureHeight: Int) =
        RenderSystem.record("blit $texture at ($x, $y, $z) size ${width}x$height")
}

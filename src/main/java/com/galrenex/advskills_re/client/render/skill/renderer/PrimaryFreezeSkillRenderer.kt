/*
 * Covers the whole screen with the powder-snow outline texture while the client player is in the
 * freeze skill's special state. render returns early when there is no client player or the state
 * is off; renderOverlay then draws with depth testing and depth writes off, and turns both back on
 * afterwards.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.getClientPlayer
import com.galrenex.advskills_re.client.render.skill.IOverlayRenderer
import com.galrenex.advskills_re.skill.PrimaryFreezeSkill
import com.mojang.blaze3d.systems.RenderSystem
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.resources.ResourceLocation

class PrimaryFreezeSkillRenderer : IOverlayRenderer<PrimaryFreezeSkill> {

    override fun render(skill: PrimaryFreezeSkill, drawContext: GuiGraphics) {
        val player = getClientPlayer() ?: return
        if (!skill.isInSpecialState(player)) return
        renderOverlay(drawContext)
    }

    private fun renderOverlay(context: GuiGraphics) {
        RenderSystem.disableDepthTest()
        RenderSystem.depthMask(false)
        // The source region and the texture size both equal the GUI size, so the texture is
        // stretched once across the screen at z -90 and never tiled.
        context.blit(FROZEN_OVERLAY, 0, 0, -90, 0.0f, 0.0f, context.guiWidth(), context.guiHeight(), context.guiWidth(), context.guiHeight())
        RenderSystem.depthMask(true)
        RenderSystem.enableDepthTest()
    }

    companion object {
        private val FROZEN_OVERLAY: ResourceLocation = ResourceLocation("textures/misc/powder_snow_outline.png")
    }
}

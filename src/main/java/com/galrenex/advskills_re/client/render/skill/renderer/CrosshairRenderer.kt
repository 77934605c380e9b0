/*
 * Draws a skill's crosshair centred on the GUI and reports whether it should show and at what
 * priority. Each method asks the skill about the current client player, and with no client player
 * nothing is drawn, rendering is refused and the priority is 0.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.getClientPlayer
import com.galrenex.advskills_re.client.render.skill.ICrosshairRenderer
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.CrosshairTrigger
import com.galrenex.advskills_re.util.Crosshair
import com.galrenex.advskills_re.util.Crosshairs
import net.minecraft.client.gui.GuiGraphics

open class CrosshairRenderer<T> : ICrosshairRenderer<T> where T : Skill, T : CrosshairTrigger {

    override fun render(skill: T, context: GuiGraphics) {
        val player = getClientPlayer() ?: return
        skill.getCrosshair(player).draw(context)
    }

    override fun shouldRenderCrosshair(skill: T): Boolean {
        val player = getClientPlayer() ?: return false
        return skill.shouldRenderCrosshair(player)
    }

    override fun getPriority(skill: T): Int {
        val player = getClientPlayer() ?: return 0
        return skill.getPriority(player)
    }

    /**
     * Skips the NONE crosshair and otherwise blits the texture region at the screen centre using
     * integer division. For example, a GUI 320 wide and a crosshair 15 wide give x = (320 - 15) /
     * 2 = 152.
     */
    fun Crosshair.draw(context: GuiGraphics) {
        if (this == Crosshairs.NONE) return
        context.blit(
            texture,
            (context.guiWidth() - width) / 2,
            (context.guiHeight() - height) / 2,
            u,
            v,
            width,
            height,
            textureWidth,
            textureHeight
        )
    }
}

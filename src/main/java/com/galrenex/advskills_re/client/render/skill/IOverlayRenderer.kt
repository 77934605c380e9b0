/*
 * The HUD overlay role: renderHud draws every registered one before the crosshair.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import net.minecraft.client.gui.GuiGraphics

interface IOverlayRenderer<T : Skill> {

    fun render(skill: T, drawContext: GuiGraphics)
}

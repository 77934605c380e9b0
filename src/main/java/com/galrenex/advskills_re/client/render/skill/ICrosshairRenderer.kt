/*
 * The crosshair role of a skill renderer: renderHud draws only the highest-priority one that wants
 * to render.
 */
package com.galrenex.advskills_re.client.render.skill

import com.galrenex.advskills_re.skill.Skill
import net.minecraft.client.gui.GuiGraphics

interface ICrosshairRenderer<T : Skill> {

    fun render(skill: T, context: GuiGraphics)

    fun shouldRenderCrosshair(skill: T): Boolean

    fun getPriority(skill: T): Int
}

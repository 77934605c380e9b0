/*
 * A crosshair is a texture region plus a priority. renderHud uses the priority to pick one
 * crosshair among the skills.
 */
package com.galrenex.advskills_re.util

import com.galrenex.advskills_re.AdvSkillsRe
import net.minecraft.resources.ResourceLocation

class Crosshair(
    val texture: ResourceLocation,
    val width: Int,
    val height: Int,
    val u: Float,
    val v: Float,
    val textureWidth: Int,
    val textureHeight: Int,
    val priority: Int,
)

object Crosshairs {
    /**
     * Zero size, so nothing visible is drawn. Priority 0 loses to any positive priority.
     */
    val NONE = Crosshair(ResourceLocation(AdvSkillsRe.MOD_ID, "textures/gui/crosshair/none.png"), 0, 0, 0f, 0f, 0, 0, 0)
    /**
     * The full 16 by 16 texture from (0, 0), with priority 1.
     */
    val TARGET = Crosshair(ResourceLocation(AdvSkillsRe.MOD_ID, "textures/gui/crosshair/target.png"), 16, 16, 0f, 0f, 16, 16, 1)
}

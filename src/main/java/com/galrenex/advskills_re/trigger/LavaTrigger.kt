/*
 * Skill trigger with no default body, so every implementer must answer for each Player.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

interface LavaTrigger : SkillTrigger {
    /**
     * 用于判断是否免疫岩浆。
     */
    fun ignoreLava(player: Player): Boolean
}

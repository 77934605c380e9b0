/*
 * Skill trigger hook that reports whether an entity glows for a given player; it returns false
 * unless overridden.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player

interface GlowingTrigger : SkillTrigger {
    fun isGlowing(entity: Entity, player: Player): Boolean = false
}

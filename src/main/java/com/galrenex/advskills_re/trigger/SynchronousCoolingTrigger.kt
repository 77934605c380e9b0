/*
 * Lets a skill name other skills whose cooldowns start together with its own.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.skill.Skill
import net.minecraft.world.entity.player.Player

/**
 * 即使使用其他技能也会同时开始冷却的触发器
 */
interface SynchronousCoolingTrigger : SkillTrigger {

    /**
     * Returns an empty set by default, so no other skill cools down.
     */
    fun getOtherSkills(player: Player): Set<Skill> = setOf()
}

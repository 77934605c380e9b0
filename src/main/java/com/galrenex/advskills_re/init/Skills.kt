/*
 * Registry of every skill by id. Equipped slots store only ids and resolve them through get. Each
 * skill constant is one instance shared by all players.
 */
package com.galrenex.advskills_re.init

import com.galrenex.advskills_re.skill.BloodSealSkill
import com.galrenex.advskills_re.skill.DisguiseSkill
import com.galrenex.advskills_re.skill.InsightfulEyeSkill
import com.galrenex.advskills_re.skill.PrimaryConfinementSkill
import com.galrenex.advskills_re.skill.PrimaryFreezeSkill
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.skill.SwordSoulGuardingSkill

/**
 * Every skill, once, by id. Equipped skills are stored by id and found again here.
 */
object Skills {
    /**
     * Must be declared above the constants: object properties initialise in order, so register
     * would otherwise see no map yet.
     */
    private val skills = mutableMapOf<String, Skill>()

    val BLOOD_SEAL = register(BloodSealSkill())
    val DISGUISE = register(DisguiseSkill())
    val INSIGHTFUL_EYE = register(InsightfulEyeSkill())
    val PRIMARY_CONFINEMENT = register(PrimaryConfinementSkill())
    val PRIMARY_FREEZE = register(PrimaryFreezeSkill())
    val SWORD_SOUL_GUARDING = register(SwordSoulGuardingSkill())

    /**
     * A second skill with the same id would replace the first in lookups, while both constants
     * stay set.
     */
    fun <T : Skill> register(skill: T): T = skill.also { skills[it.id] = it }

    /**
     * Null for an id with no registered skill, which getEquippedSkill treats as an empty slot.
     */
    fun get(id: String): Skill? = skills[id]
}

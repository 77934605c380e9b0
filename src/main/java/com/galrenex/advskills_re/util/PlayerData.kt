package com.galrenex.advskills_re.util

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.init.Skills
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.EquipTrigger
import com.galrenex.advskills_re.trigger.UnequipTrigger
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

private const val SLOTS = "${AdvSkillsRe.MOD_ID}.slots"
private const val LAST_DAMAGED_TIME = "${AdvSkillsRe.MOD_ID}.lastDamagedTime"
private const val LAST_REFLECTED_TIME = "${AdvSkillsRe.MOD_ID}.lastReflectedTime"

fun getEquippedSkill(player: Player, slot: SkillSlot): Skill? =
    Skills.get(player.persistentData.getCompound(SLOTS).getString(slot.name))

/**
 * The equipped skills in slot order, empty slots left out.
 */
fun getEquippedSkills(player: Player): List<Skill> = SkillSlot.entries.mapNotNull { getEquippedSkill(player, it) }

/**
 * False when the skill refuses, or the skill already in the slot refuses to leave it.
 */
fun ServerPlayer.equipSkill(slot: SkillSlot, skill: Skill): Boolean {
    if (skill is EquipTrigger && !skill.onEquipped(this, slot)) return false
    if (getEquippedSkill(this, slot) != null && !unequipSkill(slot)) return false
    persistentData.put(SLOTS, persistentData.getCompound(SLOTS).apply { putString(slot.name, skill.id) })
    (skill as? EquipTrigger)?.postEquipped(this, slot)
    return true
}

/**
 * False when the slot is empty or its skill refuses. A skill still in use after postUnequipped is stopped.
 */
fun ServerPlayer.unequipSkill(slot: SkillSlot): Boolean {
    val skill = getEquippedSkill(this, slot) ?: return false
    if (skill is UnequipTrigger && !skill.onUnequipped(this, slot)) return false
    persistentData.getCompound(SLOTS).remove(slot.name)
    (skill as? UnequipTrigger)?.postUnequipped(this, slot)
    with(skill) {
        if (this@unequipSkill.isUsing()) this@unequipSkill.stopUsing()
    }
    return true
}

/**
 * Millis of the last hurt.
 */
var ServerPlayer.lastDamagedTime: Long
    get() = persistentData.getLong(LAST_DAMAGED_TIME)
    set(value) = persistentData.putLong(LAST_DAMAGED_TIME, value)

/**
 * Millis of the last reflection's end.
 */
var ServerPlayer.lastReflectedTime: Long
    get() = persistentData.getLong(LAST_REFLECTED_TIME)
    set(value) = persistentData.putLong(LAST_REFLECTED_TIME, value)

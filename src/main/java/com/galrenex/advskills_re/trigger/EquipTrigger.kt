/*
 * Equip hooks for skill triggers: a boolean check for a player and slot, then a follow-up
 * notification with the same arguments.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.SkillSlot
import net.minecraft.server.level.ServerPlayer

interface EquipTrigger : SkillTrigger {

    fun onEquipped(player: ServerPlayer, slot: SkillSlot): Boolean {
        return true
    }

    fun postEquipped(player: ServerPlayer, slot: SkillSlot) {
    }
}

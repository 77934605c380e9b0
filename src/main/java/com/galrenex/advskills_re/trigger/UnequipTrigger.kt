/*
 * Lets a skill trigger hook into being unequipped from a slot; by default onUnequipped returns
 * true and postUnequipped does nothing.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.SkillSlot
import net.minecraft.server.level.ServerPlayer

interface UnequipTrigger : SkillTrigger {

    fun onUnequipped(player: ServerPlayer, slot: SkillSlot): Boolean = true

    fun postUnequipped(player: ServerPlayer, slot: SkillSlot) {}
}

/*
 * Skill trigger that gives a Float multiplier for an item stack's maximum use time, based on the
 * player and the stack.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface ItemMaxUseTimeTrigger : SkillTrigger {
    fun getItemMaxUseTimeMultiplier(player: Player, stack: ItemStack): Float
}

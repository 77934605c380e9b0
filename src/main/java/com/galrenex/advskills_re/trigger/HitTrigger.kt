/*
 * Skill trigger hook that takes a hit's target, the attacking player and the item; by default it
 * does nothing.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface HitTrigger: SkillTrigger {

    fun postHit(target: LivingEntity, attacker: Player, item: ItemStack) {}

}

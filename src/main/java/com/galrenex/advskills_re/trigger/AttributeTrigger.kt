/*
 * Puts a skill's attribute modifiers on a server player as permanent modifiers and takes them off
 * again when the skill is unequipped. Any attribute the player has no instance for is skipped by
 * the null-safe lookup.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.SkillSlot
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier

interface AttributeTrigger : UnequipTrigger {

    val attributes: Map<Attribute, AttributeModifier>
        get() = mapOf()

    fun ServerPlayer.addAttributes() {
        attributes.forEach { (attribute, modifier) ->
            this.getAttributes().getInstance(attribute)?.run {
                // Removing an equal modifier first means addAttributes can run again without
                // adding a duplicate. Because the map defaults to empty, both calls do nothing
                // unless it is overridden.
                if (hasModifier(modifier)) {
                    removeModifier(modifier)
                }
                addPermanentModifier(modifier)
            }
        }
    }

    fun ServerPlayer.removeAttributes() {
        attributes.forEach { (attribute, modifier) ->
            this.getAttributes().getInstance(attribute)?.run {
                if (hasModifier(modifier)) {
                    removeModifier(modifier)
                }
            }
        }
    }

    /**
     * Unequipping from any slot removes every modifier in the map.
     */
    override fun postUnequipped(player: ServerPlayer, slot: SkillSlot) {
        player.removeAttributes()
    }
}

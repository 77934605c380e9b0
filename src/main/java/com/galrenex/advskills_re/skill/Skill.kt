/*
 * Base of every skill. It ties a string id to its translated name, icon path and persistent-data
 * key through SkillTrigger. It also shows a use result's message to the player.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.trigger.SkillTrigger
import com.galrenex.advskills_re.util.UseResult
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer

abstract class Skill(val id: String) : SkillTrigger {

    /**
     * Gives SkillTrigger's default methods access to the id.
     */
    override val asSkill: Skill
        get() = this

    /**
     * For example, id blood_seal gives the key skill.advskills_re.blood_seal.
     */
    val name: Component
        get() = Component.translatable("skill.${AdvSkillsRe.MOD_ID}.$id")

    fun getIcon() = ResourceLocation(AdvSkillsRe.MOD_ID, "textures/skill/$id.png")

    /**
     * Shows the result's message, when it has one, on the player's action bar.
     */
    fun handleResult(player: ServerPlayer, result: UseResult) {
        // The true flag sends the message to the action bar instead of chat. A result without a
        // message shows nothing.
        result.message?.let { player.displayClientMessage(it, true) }
    }

    enum class Rarity(val id: String) {
        COMMON("common"), RARE("rare"), EPIC("epic"), LEGENDARY("legendary");

        companion object {
            /**
             * first throws NoSuchElementException for an unknown id.
             */
            fun fromId(id: String) = entries.first { it.id == id }
        }
    }
}

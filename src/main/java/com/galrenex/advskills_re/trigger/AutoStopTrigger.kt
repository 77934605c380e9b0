package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.config.SkillConfig
import com.galrenex.advskills_re.util.SkillSlot
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * Interface representing a trigger for auto-stop skills.
 * This interface provides a method to handle the stopping of a skill.
 */
interface AutoStopTrigger : TickTrigger, UsingProgressTrigger, UnequipTrigger {

    /**
     * Gets the base skill duration.
     *
     * @return The skill duration.
     */
    val persistTime: Int

    /**
     * Gets the skill duration, taking the configured modifier into account if present.
     *
     * @return The modified skill duration.
     */
    val persistTimeModified: Int
        get() = SkillConfig.get().getModifier(this.asSkill.id)?.time ?: this.persistTime

    /**
     * Called every tick to update the skill state on the server.
     * Stops the skill once its used time reaches the modified duration.
     *
     * @param player The player using the skill.
     * @param usedTime The time the skill has been used.
     */
    override fun serverTick(player: ServerPlayer, usedTime: Int) {
        // Running the inherited tick logic first keeps any per-tick behaviour from the parent
        // triggers, including on the tick where the skill ends.
        super.serverTick(player, usedTime)
        // Using >= instead of == still stops the skill if a lowered configured time leaves
        // usedTime already past it.
        if (usedTime >= this.persistTimeModified) {
            // onStop runs before stopUsing is called, so its cleanup happens while the player is
            // still marked as using.
            this.onStop(player)
            player.stopUsing()
        }
    }

    /**
     * Called when the skill stops.
     *
     * @param player The player using the skill.
     */
    fun onStop(player: ServerPlayer) {}

    /**
     * Gets the progress of the skill's usage.
     *
     * @param player The player using the skill.
     * @return The remaining fraction of the skill's duration.
     */
    override fun getProgress(player: Player): Double {
        val time = this.persistTimeModified
        // Remaining fraction, e.g. time 100 and usedTime 25 gives 0.75. A time of 0 gives NaN or
        // an infinity, not an exception.
        return (time - player.usedTime) / time.toDouble()
    }

    /**
     * Called after the skill has been unequipped.
     *
     * @param player The player using the skill.
     * @param slot The slot where the skill was unequipped.
     */
    override fun postUnequipped(player: ServerPlayer, slot: SkillSlot) {
        // Called whenever the skill is unequipped, so onStop must cope with running when the skill
        // is not active.
        this.onStop(player)
        super.postUnequipped(player, slot)
    }

}

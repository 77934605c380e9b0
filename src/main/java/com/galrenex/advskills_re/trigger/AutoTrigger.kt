package com.galrenex.advskills_re.trigger

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer

/**
 * Interface representing a trigger for auto skills.
 * This interface provides methods to handle the ticking of a skill and determining when it should start or stop.
 */
interface AutoTrigger : SkillTrigger {

    /**
     * Determines if the skill should start.
     *
     * @param player The player using the skill.
     * @return `true` if the skill should start, `false` otherwise.
     */
    fun shouldStart(player: ServerPlayer): Boolean

    /**
     * Determines if the skill should stop.
     *
     * @param player The player using the skill.
     * @return `true` if the skill should stop, `false` otherwise.
     */
    fun shouldStop(player: ServerPlayer): Boolean = false

    /**
     * Writes additional data to the skill when it starts.
     *
     * @param player The player using the skill.
     * @return A function that takes a [CompoundTag] and writes the data.
     */
    fun writeData(player: ServerPlayer): (CompoundTag) -> Unit = {}

    /**
     * Called every tick to manage the skill state on the server.
     *
     * @param player The player using the skill.
     */
    fun tick(player: ServerPlayer) {
        // The !isUsing check stops the skill restarting every tick, and the shouldStop check keeps
        // it from starting only to stop at once.
        if (this.shouldStart(player) && !player.isUsing() && !this.shouldStop(player)) {
            // writeData is only evaluated when a start actually happens.
            startUsing(player, this.writeData(player))
        }
        // Checked whether or not shouldStart holds, so an active skill stops as soon as shouldStop
        // becomes true.
        if (player.isUsing() && this.shouldStop(player)) {
            player.stopUsing()
        }
    }

}

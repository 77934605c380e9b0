/*
 * Skill trigger that writes player data into a tag, which apply later uses on the server-side
 * player.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

interface SendPlayerDataTrigger : SkillTrigger {

    fun write(player: Player, data: CompoundTag): CompoundTag

    fun apply(player: ServerPlayer, data: CompoundTag) {
        // Merging overwrites matching keys and keeps all other persistent data.
        player.persistentData.merge(data)
    }

    fun getSendTime(): SendTime = SendTime.USE
}

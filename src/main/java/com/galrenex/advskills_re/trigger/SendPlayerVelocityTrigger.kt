/*
 * Carries the player's movement vector: write stores deltaMovement in the tag, and apply sets it
 * on the server player instead of merging persistent data.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.NbtUtils
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

interface SendPlayerVelocityTrigger : SendPlayerDataTrigger {

    override fun write(player: Player, data: CompoundTag): CompoundTag {
        return NbtUtils.writeVec3dToTag(player.deltaMovement, data)
    }

    override fun apply(player: ServerPlayer, data: CompoundTag) {
        // If readVec3d returns null, the player's velocity stays unchanged.
        NbtUtils.readVec3d(data)?.let { player.deltaMovement = it }
    }
}

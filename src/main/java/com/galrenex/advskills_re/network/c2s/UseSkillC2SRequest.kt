package com.galrenex.advskills_re.network.c2s

import com.galrenex.advskills_re.trigger.SendPlayerDataTrigger
import com.galrenex.advskills_re.trigger.SendTime
import com.galrenex.advskills_re.util.SkillSlot
import com.galrenex.advskills_re.util.getEquippedSkill
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * A skill key pressed or released on the client, with the data the skill sends along.
 */
class UseSkillC2SRequest(val slot: SkillSlot, val keyState: KeyState, val data: CompoundTag) {

    enum class KeyState { PRESS, RELEASE }

    /**
     * On the server: applies the sent data, then uses the skill and shows its result. An empty slot does nothing.
     */
    fun handle(player: ServerPlayer) {
        val skill = getEquippedSkill(player, slot) ?: return
        (skill as? SendPlayerDataTrigger)?.apply(player, data)
        skill.handleResult(player, skill.use(player, keyState))
    }

    companion object {
        fun create(player: Player, slot: SkillSlot, keyState: KeyState): UseSkillC2SRequest {
            val skill = (getEquippedSkill(player, slot) as? SendPlayerDataTrigger)?.takeIf { it.getSendTime() == SendTime.USE }
            return UseSkillC2SRequest(slot, keyState, skill?.write(player, CompoundTag()) ?: CompoundTag())
        }
    }
}

package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.util.UseResult
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * Base of every trigger. While a player uses the skill, its state is a compound under the mod id and skill id in the
 * player's persistent data: the used time and the data written at start.
 */
interface SkillTrigger {

    val asSkill: Skill

    private val stateKey: String
        get() = "${AdvSkillsRe.MOD_ID}.${asSkill.id}"

    private val Player.state: CompoundTag
        get() = persistentData.getCompound(stateKey)

    fun Player.isUsing(): Boolean = persistentData.contains(stateKey)

    /**
     * Ticks in use, 0 when not in use.
     */
    var Player.usedTime: Int
        get() = state.getInt("usedTime")
        set(value) = state.putInt("usedTime", value)

    fun getActiveData(player: Player): CompoundTag = player.state.getCompound("data")

    /**
     * False when already in use; otherwise starts at used time 0 with the data from [writer].
     */
    fun startUsing(player: ServerPlayer, writer: (CompoundTag) -> Unit = {}): Boolean {
        if (player.isUsing()) return false
        player.persistentData.put(stateKey, CompoundTag().apply { put("data", CompoundTag().also(writer)) })
        (this as? AutoStartTrigger)?.onStart(player)
        return true
    }

    fun ServerPlayer.stopUsing() {
        persistentData.remove(stateKey)
        (this@SkillTrigger as? StopTrigger)?.postStop(this)
    }

    /**
     * A press starts the skill, or stops it when in use; a release fails with no message.
     */
    fun use(player: ServerPlayer, keyState: UseSkillC2SRequest.KeyState): UseResult {
        if (keyState != UseSkillC2SRequest.KeyState.PRESS) return UseResult.fail()
        if (player.isUsing()) player.stopUsing() else startUsing(player)
        return UseResult.success()
    }
}

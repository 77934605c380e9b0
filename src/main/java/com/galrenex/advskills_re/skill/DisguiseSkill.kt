/*
 * Disguise stores the block below the player on the press that starts it. getDisguisePos reads
 * that block back from the active data while the skill is in use.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.trigger.DisguiseTrigger
import com.galrenex.advskills_re.util.UseResult
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * Disguises the player as the block under them at the press that starts it.
 */
class DisguiseSkill : Skill("disguise"), DisguiseTrigger {

    /**
     * A release, or a press while already in use, goes to the base use: a release fails and a
     * press stops the skill.
     */
    override fun use(player: ServerPlayer, keyState: UseSkillC2SRequest.KeyState): UseResult {
        if (keyState != UseSkillC2SRequest.KeyState.PRESS || player.isUsing()) return super<Skill>.use(player, keyState)
        // For example, Steve at (3.5, 64, 0.5) has block position (3, 64, 0), so the stored block
        // is (3, 63, 0).
        val pos = player.blockPosition().below()
        startUsing(player) {
            it.putInt("x", pos.x)
            it.putInt("y", pos.y)
            it.putInt("z", pos.z)
        }
        return UseResult.success()
    }

    /**
     * The y key marks stored data. When the skill is not in use the data compound is empty, so the
     * result is null.
     */
    fun getDisguisePos(player: Player): BlockPos? = getActiveData(player).takeIf { it.contains("y") }
        ?.let { BlockPos(it.getInt("x"), it.getInt("y"), it.getInt("z")) }
}

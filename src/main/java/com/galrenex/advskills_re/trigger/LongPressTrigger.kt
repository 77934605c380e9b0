/*
 * Handles a skill that charges while its key is held. A press starts using the skill and returns a
 * charging failure, and any other key state releases it with the player's usedTime. onStop
 * releases with the full maxPressTime, hands the result to the skill's handleResult, then runs
 * AutoStopTrigger's own stop. Progress is the complement of AutoStopTrigger's.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.util.UseResult
import com.galrenex.advskills_re.util.translate
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

/**
 * (Activated) Long press trigger
 */
interface LongPressTrigger : TickTrigger, AutoStopTrigger {

    override val persistTime: Int
        get() = this.maxPressTime

    /**
     * Maximum long press time
     */
    val maxPressTime: Int

    override fun use(player: ServerPlayer, keyState: UseSkillC2SRequest.KeyState): UseResult {
        return if (keyState == UseSkillC2SRequest.KeyState.PRESS) {
            onPress(player)
        } else {
            // Every key state other than PRESS counts as a release.
            onRelease(player, player.usedTime)
        }
    }

    /**
     * Start charging and return the charging result
     */
    fun onPress(player: ServerPlayer): UseResult {
        startUsing(player)
        // The press only reports charging; the skill's real outcome comes from onRelease.
        return this.chargingResult
    }

    /**
     * Result returned while charging
     */
    val chargingResult: UseResult
        get() = UseResult.fail(translate("useSkill.charging", this.asSkill.name))

    /**
     * Called on release, or when the maximum press time is reached
     */
    fun onRelease(player: ServerPlayer, pressedTime: Int): UseResult

    override fun onStop(player: ServerPlayer) {
        // A stop from here is treated as a full-length press, not the time actually held.
        val result = this.onRelease(player, this.maxPressTime)
        this.asSkill.handleResult(player, result)
        super<AutoStopTrigger>.onStop(player)
    }

    override fun getProgress(player: Player): Double {
        return 1.0 - super<AutoStopTrigger>.getProgress(player)
    }
}

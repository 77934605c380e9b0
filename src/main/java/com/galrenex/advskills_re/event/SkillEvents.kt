/*
 * Game-event handlers that drive the skills' per-player state. Server ticks run auto triggers and
 * advance the used time of each skill in use. Client ticks replay that time to tick triggers. Hurt
 * events record the wall-clock time of the last damage.
 */
package com.galrenex.advskills_re.event

import com.galrenex.advskills_re.trigger.AutoTrigger
import com.galrenex.advskills_re.trigger.TickTrigger
import com.galrenex.advskills_re.util.getEquippedSkills
import com.galrenex.advskills_re.util.lastDamagedTime
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player

object SkillEvents {

    /**
     * Per skill, AutoTrigger.tick runs before the in-use check, then the used time goes up and
     * serverTick sees the new value. The first tick after a start therefore passes 1.
     */
    fun onPlayerTick(player: ServerPlayer) {
        getEquippedSkills(player).forEach { skill ->
            (skill as? AutoTrigger)?.tick(player)
            with(skill) {
                if (player.isUsing()) {
                    player.usedTime += 1
                    (skill as? TickTrigger)?.serverTick(player, player.usedTime)
                }
            }
        }
    }

    /**
     * Only reads the used time the server tick wrote; it never increments it. Skills that are not
     * tick triggers are skipped here.
     */
    fun onClientTick(player: Player) {
        getEquippedSkills(player).filterIsInstance<TickTrigger>().forEach { skill ->
            with(skill) {
                if (player.isUsing()) skill.clientTick(player, player.usedTime)
            }
        }
    }

    fun onPlayerHurt(player: ServerPlayer) {
        // Milliseconds of wall-clock time, not game ticks.
        player.lastDamagedTime = System.currentTimeMillis()
    }
}

/*
 * Runs a reflection state: startReflecting stores the start time in the active data, and onStop
 * reads it back through getStartTime, records lastReflectedTime, flags a start that came too soon
 * after the last hit, then runs the inherited stop.
 */
package com.galrenex.advskills_re.trigger

import com.galrenex.advskills_re.util.SkillSlot
import com.galrenex.advskills_re.util.UseResult
import com.galrenex.advskills_re.util.lastDamagedTime
import com.galrenex.advskills_re.util.lastReflectedTime
import com.galrenex.advskills_re.util.translate
import net.minecraft.server.level.ServerPlayer

interface ReflectionTrigger : AutoStopTrigger {

    fun startReflecting(user: ServerPlayer): UseResult {
        val startTime = System.currentTimeMillis()
        return UseResult.of(
            startUsing(user) { it.putLong("startTime", startTime) },
            null,
            translate("reflection.active")
        )
    }

    override fun onStop(player: ServerPlayer) {
        player.lastReflectedTime = System.currentTimeMillis()
        val startTime = getStartTime(player)
        if (startTime != null) {
            val time = player.lastDamagedTime
            // Example: a hit at 10000 ms and a start at 10400 ms give 400, which is shown as
            // "0.4".
            val timeDiff = startTime - time
            // Reflection started less than a second after the last hit: report it as too late
            if (timeDiff in 0 until 1000) {
                player.displayClientMessage(
                    translate("reflection.late", (timeDiff / 1000.0).toString()), true
                )
                // Both timestamps are cleared, so a late start leaves neither time behind.
                player.lastDamagedTime = 0
                player.lastReflectedTime = 0
            }
        }
        super.onStop(player)
    }

    override fun postUnequipped(player: ServerPlayer, slot: SkillSlot) {

    }

    fun getStartTime(player: ServerPlayer): Long? {
        // Checking contains first returns null rather than zero when no start time was stored.
        return getActiveData(player).takeIf { it.contains("startTime") }?.getLong("startTime")
    }

}

/*
 * Makes a using-progress trigger report full progress, 1.0, for every player unless overridden.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.world.entity.player.Player

/**
 * 持续技能触发器
 */
interface PersistentTrigger : UsingProgressTrigger {
    override fun getProgress(player: Player): Double = 1.0
}

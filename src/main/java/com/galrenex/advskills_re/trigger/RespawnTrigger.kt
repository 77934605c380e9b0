/*
 * Skill trigger with an optional post-respawn hook that does nothing by default.
 */
package com.galrenex.advskills_re.trigger

import net.minecraft.server.level.ServerPlayer

interface RespawnTrigger : SkillTrigger {

    fun afterRespawn(player: ServerPlayer) {}
}

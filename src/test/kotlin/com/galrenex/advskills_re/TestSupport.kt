/*
 * Shared test helpers. player builds a server player at (x, 1.0, 0.5), by default x = 0.5 in a
 * fresh level, so the block under its feet is predictable. ticks runs server tick events. isUsedBy
 * wraps Skill's member extension isUsing so tests can call it outside a with block.
 */
package com.galrenex.advskills_re

import com.galrenex.advskills_re.event.SkillEvents
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest.KeyState
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.util.SkillSlot
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

fun player(name: String = "Alex", level: Level = Level(), x: Double = 0.5) = ServerPlayer(level, name).apply { moveTo(x, 1.0, 0.5) }

/** A key press or release as the client sends it and the server handles it. */
fun ServerPlayer.key(slot: SkillSlot, keyState: KeyState = KeyState.PRESS) = UseSkillC2SRequest.create(this, slot, keyState).handle(this)

fun ServerPlayer.ticks(count: Int) = repeat(count) { SkillEvents.onPlayerTick(this) }

fun Skill.isUsedBy(player: Player) = with(this) { player.isUsing() }

// Stand-in for the engine's client-side player.
package net.minecraft.client.player

import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

open class AbstractClientPlayer(level: Level, name: String) : Player(level, name)

// Stand-in for the engine's server-side player. In this one-world stand-in it is also the client player, as in a
// single-player world where nothing needs syncing.
package net.minecraft.server.level

import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.world.level.Level

class ServerPlayer(level: Level, name: String) : AbstractClientPlayer(level, name)

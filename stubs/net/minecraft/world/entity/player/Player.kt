// Stand-in for the engine's player: a named living entity that keeps every message shown to it.
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

open class Player(level: Level, val name: String) : LivingEntity(level, 1.8f) {
    val receivedMessages = mutableListOf<String>()

    fun displayClientMessage(message: Component, actionBar: Boolean) {
        receivedMessages += (if (actionBar) "[action bar] " else "") + message.getString()
    }
}

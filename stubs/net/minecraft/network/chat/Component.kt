// Stand-in for the engine's text component: a translation key with arguments, resolved through Language.
package net.minecraft.network.chat

import net.minecraft.locale.Language

class Component private constructor(private val key: String, private val args: Array<out Any>) {
    fun getString(): String = Language.getOrDefault(key).format(*args.map { if (it is Component) it.getString() else it }.toTypedArray())

    companion object {
        fun translatable(key: String, vararg args: Any) = Component(key, args)
    }
}

// Stand-in for the engine's enchantments.
package net.minecraft.world.item.enchantment

class Enchantment(private val id: String) {
    override fun toString() = id
}

object Enchantments {
    val SHARPNESS = Enchantment("sharpness")
}

// Stand-in for the engine's items and item stacks.
package net.minecraft.world.item

import net.minecraft.world.item.enchantment.Enchantment

class Item(private val id: String) {
    override fun toString() = id
}

object Items {
    val DIAMOND_SWORD = Item("diamond_sword")
}

class ItemStack(private val item: Item) {
    private val enchantments = mutableMapOf<Enchantment, Int>()

    fun enchant(enchantment: Enchantment, level: Int) {
        enchantments[enchantment] = level
    }

    /**
     * Unlike the engine's stack, this gives no count.
     */
    override fun toString() = if (enchantments.isEmpty()) "$item" else "$item enchanted $enchantments"
}

enum class ItemDisplayContext { GROUND }

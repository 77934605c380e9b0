/*
 * Keeps a single diamond sword stack enchanted with Sharpness I, shared through the companion.
 */
package com.galrenex.advskills_re.client.render.entity

import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantments

class EnchantedSwordEntityRenderer {

    companion object {
        val sword = ItemStack(Items.DIAMOND_SWORD).apply { enchant(Enchantments.SHARPNESS, 1) }
    }
}

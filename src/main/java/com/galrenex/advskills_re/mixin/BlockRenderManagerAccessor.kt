/*
 * A Mixin accessor that exposes the block render dispatcher's block colours and model renderer
 * fields.
 */
package com.galrenex.advskills_re.mixin

import net.minecraft.client.color.block.BlockColors
import net.minecraft.client.renderer.block.BlockRenderDispatcher
import net.minecraft.client.renderer.block.ModelBlockRenderer
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

@Mixin(BlockRenderDispatcher::class)
interface BlockRenderManagerAccessor {

    @get:Accessor
    val blockColors: BlockColors

    /**
     * The field's name differs from the property, so it is given explicitly.
     */
    @get:Accessor("modelRenderer")
    val blockModelRenderer: ModelBlockRenderer
}

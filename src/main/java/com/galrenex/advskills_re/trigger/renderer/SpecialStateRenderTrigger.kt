/*
 * Renderer trigger contract that reports whether a given player is in a special state.
 */
package com.galrenex.advskills_re.trigger.renderer

import net.minecraft.world.entity.player.Player

interface SpecialStateRenderTrigger : RendererTrigger {

    fun isInSpecialState(player: Player): Boolean

}

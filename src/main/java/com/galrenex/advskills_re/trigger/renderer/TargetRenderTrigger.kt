/*
 * Renderer trigger contract that decides, for a given player, whether a living entity counts as a
 * target.
 */
package com.galrenex.advskills_re.trigger.renderer

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

interface TargetRenderTrigger : RendererTrigger {

    fun isTarget(player: Player, entity: LivingEntity): Boolean

}

/*
 * Feature renderer trigger whose default check depends only on the target player's isUsing()
 * result.
 */
package com.galrenex.advskills_re.trigger.renderer

import net.minecraft.world.entity.player.Player

interface UsingRenderTrigger : FeatureRendererTrigger {

    /**
     * The second player argument is ignored, so every viewer gets the same answer for one target.
     */
    override fun shouldRenderFeature(target: Player, player: Player): Boolean {
        return target.isUsing()
    }

}

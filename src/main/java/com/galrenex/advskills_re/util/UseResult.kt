/*
 * Carries whether a skill use succeeded, with an optional message for the player.
 */
package com.galrenex.advskills_re.util

import net.minecraft.network.chat.Component

class UseResult(val success: Boolean, val message: Component?) {

    companion object {
        fun success(message: Component? = null) = UseResult(true, message)

        fun fail(message: Component? = null) = UseResult(false, message)

        /**
         * Only one message survives: of(false, a, b) carries a, and of(true, a, b) carries b.
         */
        fun of(success: Boolean, failMessage: Component?, successMessage: Component?) =
            UseResult(success, if (success) successMessage else failMessage)
    }
}

/*
 * Lets a skill trigger rewrite a cooldown, returning it unchanged by default.
 */
package com.galrenex.advskills_re.trigger

interface CooldownTrigger : SkillTrigger {

    fun getCooldown(original: Int): Int = original
}

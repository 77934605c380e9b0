/*
 * A skill with only the default toggle use and the using-state render role.
 */
package com.galrenex.advskills_re.skill

import com.galrenex.advskills_re.trigger.renderer.UsingRenderTrigger

class SwordSoulGuardingSkill : Skill("sword_soul_guarding"), UsingRenderTrigger

/*
 * Declares the confinement skill's renderer with no members of its own, so all its behaviour comes
 * from CrosshairRenderer and the above-head and target rendering interfaces.
 */
package com.galrenex.advskills_re.client.render.skill.renderer

import com.galrenex.advskills_re.client.render.skill.ITargetRenderer
import com.galrenex.advskills_re.client.render.skill.SkillAboveHeadRenderer
import com.galrenex.advskills_re.skill.PrimaryConfinementSkill

class PrimaryConfinementSkillRenderer : CrosshairRenderer<PrimaryConfinementSkill>(), SkillAboveHeadRenderer<PrimaryConfinementSkill>, ITargetRenderer<PrimaryConfinementSkill>

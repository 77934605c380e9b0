/*
 * Adds no members to SkillTrigger and serves as the shared parent of the renderer trigger
 * interfaces.
 */
package com.galrenex.advskills_re.trigger.renderer

import com.galrenex.advskills_re.trigger.SkillTrigger

interface RendererTrigger : SkillTrigger

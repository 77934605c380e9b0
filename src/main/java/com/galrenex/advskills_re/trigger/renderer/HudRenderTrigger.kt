/*
 * Adds no members to RendererTrigger and only marks a separate kind of renderer trigger.
 */
package com.galrenex.advskills_re.trigger.renderer

interface HudRenderTrigger : RendererTrigger

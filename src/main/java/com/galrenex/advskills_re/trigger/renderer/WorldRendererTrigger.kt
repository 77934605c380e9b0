/*
 * Marker subtype of RendererTrigger that adds no members of its own.
 */
package com.galrenex.advskills_re.trigger.renderer

interface WorldRendererTrigger : RendererTrigger {
}

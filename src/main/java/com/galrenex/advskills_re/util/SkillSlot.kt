/*
 * Four fixed skill slots, addressed elsewhere by name or by position.
 */
package com.galrenex.advskills_re.util

enum class SkillSlot { FIRST, SECOND, THIRD, FOURTH }

package com.galrenex.advskills_re.config

import com.galrenex.advskills_re.util.SkillModifier
import kotlinx.serialization.json.Json
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText

/**
 * The skill modifiers of the config file, by skill id.
 */
class SkillConfig(private val modifiers: Map<String, SkillModifier>) {

    fun getModifier(id: String): SkillModifier? = modifiers[id]

    companion object {
        private var config = SkillConfig(mapOf())

        fun get() = config

        /**
         * Reads a JSON object of skill id to modifier; a missing file means no modifiers.
         */
        fun load(path: Path) {
            config = SkillConfig(if (path.exists()) Json.decodeFromString(path.readText()) else mapOf())
        }
    }
}

// Stand-in for the engine's language table: the host loads a mod's lang JSON into it; unknown keys stay as they are.
package net.minecraft.locale

import kotlinx.serialization.json.Json
import java.io.InputStream

object Language {
    private val table = mutableMapOf<String, String>()

    fun loadFromJson(input: InputStream) {
        table += Json.decodeFromString<Map<String, String>>(input.bufferedReader().use { it.readText() })
    }

    fun getOrDefault(key: String) = table[key] ?: key
}

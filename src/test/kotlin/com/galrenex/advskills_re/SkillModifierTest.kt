/*
 * Checks that SkillModifier survives a round trip through both NBT and kotlinx JSON. Fields left
 * null are omitted from both forms rather than written as defaults, and an empty JSON object
 * decodes to SkillModifier.EMPTY. It also pins two edge cases of the readers: fromNbt throws for a
 * rarity number one past the last Rarity entry, and NbtUtils.readVec3d gives null for a tag that
 * holds only x.
 */
package com.galrenex.advskills_re

import com.galrenex.advskills_re.skill.Skill.Rarity
import com.galrenex.advskills_re.util.NbtUtils
import com.galrenex.advskills_re.util.SkillModifier
import kotlinx.serialization.json.Json
import net.minecraft.nbt.CompoundTag
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SkillModifierTest {

    @Test
    fun `a modifier goes to and from NBT and JSON`() {
        val modifier = SkillModifier(40, Rarity.EPIC, 200)
        assertEquals(modifier, SkillModifier.fromNbt(modifier.toNbt()))
        val json = Json.encodeToString(SkillModifier.serializer(), modifier)
        // In JSON the rarity is written as its lower-case name, while NBT stores it as an int, as
        // the out-of-range test below relies on.
        assertEquals("""{"cooldown":40,"rarity":"epic","time":200}""", json)
        assertEquals(modifier, Json.decodeFromString(SkillModifier.serializer(), json))
    }

    @Test
    fun `unset fields stay unset in NBT and JSON`() {
        val modifier = SkillModifier(40, null, null)
        val nbt = modifier.toNbt()
        assertFalse(nbt.contains("rarity") || nbt.contains("time"))
        assertEquals(modifier, SkillModifier.fromNbt(nbt))
        assertEquals("""{"cooldown":40}""", Json.encodeToString(SkillModifier.serializer(), modifier))
        assertEquals(SkillModifier.EMPTY, Json.decodeFromString(SkillModifier.serializer(), "{}"))
    }

    @Test
    fun `a rarity ordinal out of range throws`() {
        // entries.size is the first index with no Rarity behind it, so the lookup in fromNbt
        // fails.
        val nbt = CompoundTag().apply { putInt("rarity", Rarity.entries.size) }
        assertThrows<IndexOutOfBoundsException> { SkillModifier.fromNbt(nbt) }
    }

    @Test
    fun `a tag without a vector reads as null`() {
        assertNull(NbtUtils.readVec3d(CompoundTag().apply { putDouble("x", 1.0) }))
    }
}

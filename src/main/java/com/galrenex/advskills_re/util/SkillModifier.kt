/*
 * Holds three optional skill overrides, where null means a field is not set, and converts them to
 * and from two formats. toNbt and fromNbt use a CompoundTag, writing only non-null fields and
 * storing rarity by its enum ordinal. Serializer does the same for kotlinx serialization but
 * stores rarity by its id string. In both formats an absent key decodes back to null, so a round
 * trip keeps which fields were set.
 */
package com.galrenex.advskills_re.util

import com.galrenex.advskills_re.skill.Skill.Rarity
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.serializer
import net.minecraft.nbt.CompoundTag

@Serializable(with = SkillModifier.Serializer::class)
data class SkillModifier(
    var cooldown: Int?,
    var rarity: Rarity?,
    var time: Int?
) {

    /**
     * True only when no field is set, as in EMPTY.
     */
    fun isEmpty(): Boolean {
        return cooldown == null && rarity == null && time == null
    }

    fun toNbt(): CompoundTag {
        return CompoundTag().apply {
            if (cooldown != null) {
                putInt("cooldown", cooldown!!)
            }
            if (rarity != null) {
                // Stored as the ordinal, so reordering Rarity changes what already saved tags
                // decode to.
                putInt("rarity", rarity!!.ordinal)
            }
            if (time != null) {
                putInt("time", time!!)
            }
        }
    }

    companion object {
        val EMPTY = SkillModifier(null, null, null)
        /**
         * Reads each key only if present; a stored rarity ordinal outside Rarity.entries throws
         * IndexOutOfBoundsException.
         */
        fun fromNbt(nbt: CompoundTag): SkillModifier = SkillModifier(
            if (nbt.contains("cooldown")) nbt.getInt("cooldown") else null,
            if (nbt.contains("rarity")) Rarity.entries[nbt.getInt("rarity")] else null,
            if (nbt.contains("time")) nbt.getInt("time") else null
        )
    }

    class Serializer : KSerializer<SkillModifier> {
        /**
         * Element indices 0, 1 and 2 here are the ones serialize and deserialize pass, so their
         * order must stay in step with both.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SkillModifier") {
            element("cooldown", Int.serializer().nullable.descriptor)
            element("rarity", String.serializer().nullable.descriptor)
            element("time", Int.serializer().nullable.descriptor)
        }

        override fun serialize(encoder: Encoder, value: SkillModifier) {
            encoder.encodeStructure(descriptor) {
                // Null fields are skipped rather than encoded, so the output holds only the set
                // fields.
                if (value.cooldown != null) {
                    encodeIntElement(descriptor, 0, value.cooldown!!)
                }
                if (value.rarity != null) {
                    encodeStringElement(descriptor, 1, value.rarity!!.id)
                }
                if (value.time != null) {
                    encodeIntElement(descriptor, 2, value.time!!)
                }
            }
        }

        override fun deserialize(decoder: Decoder): SkillModifier = decoder.decodeStructure(descriptor) {
            var cooldown: Int? = null
            var rarity: Rarity? = null
            var time: Int? = null
            // Elements may arrive in any order until DECODE_DONE; any element never seen stays
            // null.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> cooldown = decodeIntElement(descriptor, 0)
                    1 -> rarity = Rarity.fromId(decodeStringElement(descriptor, 1))
                    2 -> time = decodeIntElement(descriptor, 2)
                    else -> error("Unexpected index: $index")
                }
            }
            return@decodeStructure SkillModifier(cooldown, rarity, time)
        }
    }
}

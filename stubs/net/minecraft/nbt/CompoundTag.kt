// Stand-in for the engine's NBT compound: a map from names to numbers, strings and nested compounds.
package net.minecraft.nbt

class CompoundTag {
    private val tags = mutableMapOf<String, Any>()

    fun putInt(key: String, value: Int) = tags.set(key, value)

    fun putLong(key: String, value: Long) = tags.set(key, value)

    fun putDouble(key: String, value: Double) = tags.set(key, value)

    fun putString(key: String, value: String) = tags.set(key, value)

    fun put(key: String, value: CompoundTag) = tags.set(key, value)

    fun getInt(key: String) = tags[key] as? Int ?: 0

    fun getLong(key: String) = tags[key] as? Long ?: 0L

    fun getDouble(key: String) = tags[key] as? Double ?: 0.0

    fun getString(key: String) = tags[key] as? String ?: ""

    /** A compound that is absent comes back new and empty, not stored under the key. */
    fun getCompound(key: String) = tags[key] as? CompoundTag ?: CompoundTag()

    fun contains(key: String) = key in tags

    fun remove(key: String) {
        tags.remove(key)
    }

    /** Copies every entry of [other] in, merging nested compounds rather than replacing them. */
    fun merge(other: CompoundTag): CompoundTag {
        other.tags.forEach { (key, value) ->
            tags[key] = if (value is CompoundTag) getCompound(key).merge(value) else value
        }
        return this
    }
}

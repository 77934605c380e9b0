/*
 * Stores a vector as x, y and z doubles in a tag and reads it back. Reading needs all three keys.
 */
package com.galrenex.advskills_re.util

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.phys.Vec3

object NbtUtils {

    /**
     * Writes into the given tag and returns that same tag, overwriting any existing x, y or z.
     */
    fun writeVec3dToTag(vec: Vec3, tag: CompoundTag): CompoundTag = tag.apply {
        putDouble("x", vec.x)
        putDouble("y", vec.y)
        putDouble("z", vec.z)
    }

    /**
     * Null when the tag holds no vector.
     */
    fun readVec3d(tag: CompoundTag): Vec3? =
        if (listOf("x", "y", "z").all(tag::contains)) Vec3(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z")) else null
}

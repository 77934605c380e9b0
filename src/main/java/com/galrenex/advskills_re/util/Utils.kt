/*
 * translate puts the mod id and a dot in front of every key; Vec3 minus subtracts componentwise
 * into a new vector.
 */
package com.galrenex.advskills_re.util

import com.galrenex.advskills_re.AdvSkillsRe
import net.minecraft.network.chat.Component
import net.minecraft.world.phys.Vec3

fun translate(key: String, vararg args: Any): Component = Component.translatable("${AdvSkillsRe.MOD_ID}.$key", *args)

operator fun Vec3.minus(other: Vec3) = Vec3(x - other.x, y - other.y, z - other.z)

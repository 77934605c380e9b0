/*
 * Shortcuts to the running client, its player (null when there is none) and a skill's inventory
 * model id.
 */
package com.galrenex.advskills_re.client

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.skill.Skill
import net.minecraft.client.Minecraft
import net.minecraft.client.resources.model.ModelResourceLocation
import net.minecraft.resources.ResourceLocation

fun getClient(): Minecraft? = Minecraft.getInstance()

fun getClientPlayer() = getClient()?.player

/**
 * For example, id blood_seal gives advskills_re:skill/blood_seal with the inventory variant.
 */
fun getModelId(skill: Skill) = ModelResourceLocation(ResourceLocation(AdvSkillsRe.MOD_ID, "skill/${skill.id}"), "inventory")

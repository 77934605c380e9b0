/*
 * Mod entry point. Constructing it first loads the skill modifiers from config/advskills_re.json
 * into SkillConfig. It then pairs each of the six skills with its renderer in SkillRenderers. The
 * renderers must be registered before any render hook runs, because SkillRenderers only draws what
 * is in its map. MOD_ID is the shared prefix for persistent-data keys, resource namespaces and
 * translation keys.
 */
package com.galrenex.advskills_re

import com.galrenex.advskills_re.client.render.skill.SkillRenderers
import com.galrenex.advskills_re.client.render.skill.renderer.BloodSealSkillRenderer
import com.galrenex.advskills_re.client.render.skill.renderer.DisguiseSkillRenderer
import com.galrenex.advskills_re.client.render.skill.renderer.InsightfulEyeSkillRenderer
import com.galrenex.advskills_re.client.render.skill.renderer.PrimaryConfinementSkillRenderer
import com.galrenex.advskills_re.client.render.skill.renderer.PrimaryFreezeSkillRenderer
import com.galrenex.advskills_re.client.render.skill.renderer.SwordSoulGuardingSkillRenderer
import com.galrenex.advskills_re.config.SkillConfig
import com.galrenex.advskills_re.init.Skills
import net.minecraftforge.fml.common.Mod
import java.nio.file.Path

@Mod(AdvSkillsRe.MOD_ID)
class AdvSkillsRe {
    init {
        // The path is relative to the working directory, and a missing file leaves every skill
        // without a modifier.
        SkillConfig.load(Path.of("config", "$MOD_ID.json"))
        // The first access to Skills initialises that object, which registers all six skills by
        // id. Registration order is kept by the renderer map, so overlays and layers draw in this
        // order.
        SkillRenderers.register(Skills.BLOOD_SEAL, BloodSealSkillRenderer())
        SkillRenderers.register(Skills.DISGUISE, DisguiseSkillRenderer())
        SkillRenderers.register(Skills.INSIGHTFUL_EYE, InsightfulEyeSkillRenderer())
        SkillRenderers.register(Skills.PRIMARY_CONFINEMENT, PrimaryConfinementSkillRenderer())
        SkillRenderers.register(Skills.PRIMARY_FREEZE, PrimaryFreezeSkillRenderer())
        SkillRenderers.register(Skills.SWORD_SOUL_GUARDING, SwordSoulGuardingSkillRenderer())
    }

    companion object {
        const val MOD_ID = "advskills_re"
    }
}

/*
 * Exercises the mod's client renderers against stubs that write each drawing call as a line of
 * text to RenderSystem.recorded. Skills are equipped and pressed on server players. The HUD, the
 * player layer, the living-entity layer or the player renderer is then run, and the recorded lines
 * are compared. Alex is the client player in every test but one, so what appears depends on
 * whether the rendered entity is Alex himself, another player, or a mob he targets. Helpers reduce
 * the records to texture names or heights before comparing.
 */
package com.galrenex.advskills_re

import com.galrenex.advskills_re.client.render.skill.SkillRenderers
import com.galrenex.advskills_re.client.render.skill.renderer.CrosshairRenderer
import com.galrenex.advskills_re.init.Skills
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.CrosshairTrigger
import com.galrenex.advskills_re.util.Crosshair
import com.galrenex.advskills_re.util.Crosshairs
import com.galrenex.advskills_re.util.SkillSlot
import com.galrenex.advskills_re.util.equipSkill
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.model.EntityModel
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.entity.EntityRenderDispatcher
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.ItemRenderer
import net.minecraft.client.renderer.entity.RenderLayerParent
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.state.BlockState
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class SkillRenderTest {
    /**
     * All entities and blocks share one level, so a block set in a test is the one a disguised
     * player stands on.
     */
    private val level = Level()
    private val alex = player("Alex", level)
    /**
     * Steve stands at (3.5, 1.0, 0.5), directly above block (3, 0, 0), which the disguise test
     * fills.
     */
    private val steve = player("Steve", level, x = 3.5)
    /**
     * At (2.5, 1.0, 4.5) the zombie is sqrt(2² + 4²) ≈ 4.47 blocks from Alex, inside the 8-block
     * range tested for primary confinement.
     */
    private val zombie = LivingEntity(level, 1.95f).apply { moveTo(2.5, 1.0, 4.5) }
    private val context = EntityRendererProvider.Context(EntityRenderDispatcher(), ItemRenderer())

    /**
     * Builds the mod before each test and makes Alex the client player. It also empties the
     * record, so each test sees only its own drawing.
     */
    @BeforeEach
    fun start() {
        AdvSkillsRe()
        Minecraft.getInstance().player = alex
        RenderSystem.recorded.clear()
    }

    /**
     * Puts the skills into slots in order, FIRST first, and presses each slot's key. More than
     * four skills would run past SkillSlot.entries and throw.
     */
    private fun use(player: ServerPlayer, vararg skills: Skill) = skills.forEachIndexed { i, skill ->
        player.equipSkill(SkillSlot.entries[i], skill)
        player.key(SkillSlot.entries[i])
    }

    // The model space a living entity renderer sets up before its layers: y down, origin 1.501 above the feet.
    private fun modelSpace() = PoseStack().apply {
        scale(-1f, -1f, 1f)
        translate(0f, -1.501f, 0f)
    }

    private fun <E : LivingEntity> parent() = object : RenderLayerParent<E, EntityModel<E>> {}

    /**
     * Each layer call gets a fresh model-space stack and buffer source, so no transform carries
     * over between calls.
     */
    private fun layer(player: Player) =
        SkillRenderers.renderPlayerLayer(modelSpace(), MultiBufferSource(), 0, player, 0f, 0f, 0f, 0f, 0f, 0f, parent(), context)

    private fun livingLayer(entity: LivingEntity) =
        SkillRenderers.renderLivingLayer(modelSpace(), MultiBufferSource(), 0, entity, 0f, 0f, 0f, 0f, 0f, 0f, parent(), context)

    /**
     * The screen is 427 by 240; the crosshair-centring and overlay checks depend on these sizes.
     */
    private fun hud() = SkillRenderers.renderHud(GuiGraphics(427, 240))

    /**
     * A line such as "vertex advskills_re:textures/.../disguise.png uv ... at (...)" reduces to
     * "disguise". Clearing the record after reading lets one test compare consecutive draws
     * separately.
     */
    private fun textures() = RenderSystem.recorded.map { it.substringAfterLast('/').substringBefore(".png") }.also { RenderSystem.recorded.clear() }

    /**
     * modelSpace maps model coordinates back to heights above the feet, so the middle number is
     * that height; a vertex at model y 0 records as 1.501.
     */
    private fun heights() = RenderSystem.recorded.map { it.substringAfter(" at (").split(", ")[1].toDouble() }

    @Test
    fun `the crosshair is drawn centred on the HUD`() {
        use(alex, Skills.BLOOD_SEAL)
        hud()
        // Integer division centres the 16 by 16 target: (427 - 16) / 2 = 205 and (240 - 16) / 2 =
        // 112.
        assertEquals(listOf("blit advskills_re:textures/gui/crosshair/target.png at (205, 112, 0) size 16x16"), RenderSystem.recorded)
    }

    /**
     * A crosshair skill that shows its scope only while in use, with a priority each test can
     * change.
     */
    class Aim : Skill("test_aim"), CrosshairTrigger {
        var priority = 5

        override fun getCrosshair(player: Player) = if (player.isUsing()) SCOPE else Crosshairs.NONE

        override fun getPriority(player: Player) = priority

        companion object {
            val SCOPE = Crosshair(ResourceLocation("advskills_re", "textures/gui/crosshair/scope.png"), 32, 32, 0f, 0f, 32, 32, 5)
        }
    }

    @Test
    fun `no crosshair is drawn for NONE, and the one of highest priority wins`() {
        val aim = Skills.register(Aim())
        SkillRenderers.register(aim, CrosshairRenderer<Aim>())
        hud()
        // Nothing is equipped yet, so no crosshair texture is drawn.
        assertEquals(listOf<String>(), textures())
        use(alex, Skills.BLOOD_SEAL, aim)
        hud()
        // With both skills in use, Aim at priority 5 is the only crosshair drawn.
        assertEquals(listOf("scope"), textures())
        aim.priority = 0
        hud()
        // Dropped to priority 0, Aim loses to Blood Seal's target.
        assertEquals(listOf("target"), textures())
    }

    @Test
    fun `nothing is drawn with no client player`() {
        // Everything that would draw for Alex, Steve and the zombie is set up first. After the
        // client player is cleared, the HUD and both layers record nothing.
        use(alex, Skills.BLOOD_SEAL, Skills.PRIMARY_FREEZE, Skills.INSIGHTFUL_EYE)
        use(steve, Skills.SWORD_SOUL_GUARDING)
        alex.lastHurtMob = zombie
        Minecraft.getInstance().player = null
        hud()
        layer(steve)
        livingLayer(zombie)
        assertEquals(listOf<String>(), RenderSystem.recorded)
    }

    @Test
    fun `a disguised player is drawn as the stored block`() {
        // Steve uses the disguise while standing over this block. Moving him to x = 10.5
        // afterwards shows that the block comes from the position stored at use, not from where he
        // now is.
        level.setBlockAndUpdate(BlockPos(3, 0, 0), BlockState("grass_block", RenderShape.MODEL, 0x7FB238))
        use(steve, Skills.DISGUISE)
        steve.moveTo(10.5, 1.0, 0.5)
        assertTrue(SkillRenderers.renderPlayer(steve, 0f, 0f, PoseStack(), MultiBufferSource(), 0))
        // Each tint channel is a byte of 0x7FB238 over 255; for example 0x7F = 127 gives 0.498.
        // The model is drawn half a block back in x and z so that its centre sits on the player.
        assertEquals(
            listOf("block model grass_block tint (0.49803922, 0.69803923, 0.21960784) at (-0.50, 0.00, -0.50)"),
            RenderSystem.recorded,
        )
    }

    @Test
    fun `a disguise with no stored position or an invisible block draws nothing, an animated block its entity`() {
        fun rendered(player: ServerPlayer) = SkillRenderers.renderPlayer(player, 0f, 0f, PoseStack(), MultiBufferSource(), 0)
        level.setBlockAndUpdate(BlockPos(6, 0, 0), BlockState("chest", RenderShape.ENTITYBLOCK_ANIMATED))
        steve.equipSkill(SkillSlot.FIRST, Skills.DISGUISE)
        // Starting use directly, without a key press, leaves Steve with no stored position, so
        // renderPlayer returns false.
        Skills.DISGUISE.startUsing(steve)
        assertFalse(rendered(steve))
        // Alex stands over (0, 0, 0), where no block was set.
        use(alex, Skills.DISGUISE)
        assertFalse(rendered(alex))
        // Sam at x = 6.5 stands over the chest at (6, 0, 0). A block of shape ENTITYBLOCK_ANIMATED
        // is drawn as its block entity, and renderPlayer returns true.
        val sam = player("Sam", level, x = 6.5)
        use(sam, Skills.DISGUISE)
        assertTrue(rendered(sam))
        assertEquals(listOf("block entity chest"), RenderSystem.recorded.map { it.substringBefore(" at") })
    }

    @Test
    fun `the insightful eye shows a row of the other player's skill icons`() {
        use(alex, Skills.INSIGHTFUL_EYE)
        steve.equipSkill(SkillSlot.FIRST, Skills.DISGUISE)
        steve.equipSkill(SkillSlot.SECOND, Skills.SWORD_SOUL_GUARDING)
        // Alex is the client player, so his own layer shows no icons.
        layer(alex)
        assertEquals(listOf<String>(), textures())
        layer(steve)
        // Each icon is one quad of four vertices, one per equipped skill, in slot order.
        assertEquals(List(4) { "disguise" } + List(4) { "sword_soul_guarding" }, textures())
    }

    @Test
    fun `a frozen player sees the frozen overlay`() {
        use(alex, Skills.PRIMARY_FREEZE)
        hud()
        assertEquals(
            listOf(
                "depth test off",
                "depth mask false",
                "blit minecraft:textures/misc/powder_snow_outline.png at (0, 0, -90) size 427x240",
                "depth mask true",
                "depth test on",
            ),
            RenderSystem.recorded,
        )
    }

    @Test
    fun `a guarding player has the enchanted sword behind them`() {
        use(steve, Skills.SWORD_SOUL_GUARDING)
        layer(steve)
        assertEquals(listOf("item diamond_sword enchanted {sharpness=1} (GROUND) at (0.20, 1.50, 0.50)"), RenderSystem.recorded)
    }

    @Test
    fun `blood seal draws the seal above its user and the indicator above the entity they hurt`() {
        val other = LivingEntity(level, 1.95f).apply { moveTo(1.5, 1.0, 1.5) }
        use(alex, Skills.BLOOD_SEAL)
        alex.lastHurtMob = zombie
        layer(alex)
        // Every seal vertex lies higher than Alex's bounding box, so the seal floats above his
        // head.
        assertTrue(heights().all { it > alex.bbHeight })
        assertEquals(List(4) { "blood_seal" }, textures())
        // Only the zombie, Alex's last hurt mob, gets the indicator; the other entity at (1.5,
        // 1.0, 1.5) gets none.
        livingLayer(other)
        livingLayer(zombie)
        assertEquals(List(4) { "target_indicator" }, textures())
    }

    @Test
    fun `primary confinement targets the living entities within 8 blocks`() {
        // At x = 20.5 this entity is 20 blocks from Alex, outside the 8-block range, so only the
        // zombie is marked.
        val far = LivingEntity(level, 1.95f).apply { moveTo(20.5, 1.0, 0.5) }
        use(alex, Skills.PRIMARY_CONFINEMENT)
        livingLayer(far)
        livingLayer(zombie)
        assertEquals(List(4) { "target_indicator" }, textures())
    }
}

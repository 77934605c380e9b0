// The host's part, played on the engine stand-in in stubs/: what Minecraft and Forge would do to load the mod, pass
// it key presses, hurts and ticks, and run its render hooks. It prints what the players were told and what was drawn.

import com.galrenex.advskills_re.AdvSkillsRe
import com.galrenex.advskills_re.client.render.skill.SkillRenderers
import com.galrenex.advskills_re.event.SkillEvents
import com.galrenex.advskills_re.init.Skills
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest.KeyState
import com.galrenex.advskills_re.util.SkillSlot
import com.galrenex.advskills_re.util.equipSkill
import com.galrenex.advskills_re.util.getEquippedSkills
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
import net.minecraft.locale.Language
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.RenderShape
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.Vec3

/**
 * Sets up a level with three blocks, two players and a zombie, then loads the mod and equips
 * skills. It runs scripted key presses, hurts and ticks, then the HUD and layer hooks, printing
 * the result of each step.
 */
fun main() {
    val client = Minecraft.getInstance()
    val level = Level().also { client.level = it }
    level.setBlockAndUpdate(BlockPos(0, 63, 0), BlockState("stone", RenderShape.MODEL))
    level.setBlockAndUpdate(BlockPos(3, 63, 0), BlockState("grass_block", RenderShape.MODEL, 0x7FB238))
    level.setBlockAndUpdate(BlockPos(6, 63, 0), BlockState("chest", RenderShape.ENTITYBLOCK_ANIMATED))
    // The !! throws at once if the language file is missing from the classpath.
    Language.loadFromJson(AdvSkillsRe::class.java.getResourceAsStream("/assets/advskills_re/lang/en_us.json")!!)
    val alex = ServerPlayer(level, "Alex").apply { moveTo(0.5, 64.0, 0.5) }
    val steve = ServerPlayer(level, "Steve").apply { moveTo(3.5, 64.0, 0.5) }
    val zombie = LivingEntity(level, 1.95f).apply { moveTo(2.5, 64.0, 4.5) }
    val players = listOf(alex, steve)
    // Alex is the client player, so target layers and client ticks run from his view.
    client.player = alex

    // Must run before any render hook: it registers the renderers that SkillRenderers draws.
    AdvSkillsRe()
    alex.equipSkill(SkillSlot.FIRST, Skills.BLOOD_SEAL)
    alex.equipSkill(SkillSlot.SECOND, Skills.INSIGHTFUL_EYE)
    alex.equipSkill(SkillSlot.THIRD, Skills.PRIMARY_FREEZE)
    alex.equipSkill(SkillSlot.FOURTH, Skills.PRIMARY_CONFINEMENT)
    steve.equipSkill(SkillSlot.FIRST, Skills.DISGUISE)
    steve.equipSkill(SkillSlot.SECOND, Skills.SWORD_SOUL_GUARDING)

    // Builds the request as the client would and handles it directly on the server player, with no
    // network in between.
    fun key(player: ServerPlayer, slot: SkillSlot, keyState: KeyState = KeyState.PRESS) =
        UseSkillC2SRequest.create(player, slot, keyState).handle(player)

    // Each tick runs the server tick for both players, but the client tick only for Alex, the
    // client player.
    fun ticks(count: Int) = repeat(count) {
        players.forEach(SkillEvents::onPlayerTick)
        SkillEvents.onClientTick(alex)
    }

    // After the action it prints the skills in use when input is set, then each player's messages
    // and everything drawn. Both lists are cleared so the next step starts empty.
    fun step(title: String, input: Boolean = false, action: () -> Unit) {
        println("== $title")
        action()
        players.forEach { player ->
            val using = getEquippedSkills(player).filter { with(it) { player.isUsing() } }
            // with(it) is needed because isUsing and usedTime are extensions declared inside
            // SkillTrigger.
            if (input) println("  ${player.name} uses: " + using.joinToString { "${it.name.getString()} (${with(it) { player.usedTime }} ticks)" }.ifEmpty { "nothing" })
            player.receivedMessages.forEach { println("  message to ${player.name}: $it") }
            player.receivedMessages.clear()
        }
        RenderSystem.recorded.forEach { println("  drawn: $it") }
        RenderSystem.recorded.clear()
    }

    // The living entity renderer sets up the model space (y down, origin 1.501 above the feet) before its layers.
    fun modelSpace() = PoseStack().apply {
        // After this scale the translate below runs in flipped space, so -1.501 moves the origin
        // 1.501 up.
        scale(-1f, -1f, 1f)
        translate(0f, -1.501f, 0f)
    }

    // The camera sits at Alex's eye height, 1.62 above his feet.
    val dispatcher = EntityRenderDispatcher().apply { camera.position = Vec3(alex.x, alex.y + 1.62, alex.z) }
    val context = EntityRendererProvider.Context(dispatcher, ItemRenderer())
    val buffers = MultiBufferSource()

    // A parent with no members, only to satisfy the layer hooks' type parameters.
    fun <E : LivingEntity> layerParent() = object : RenderLayerParent<E, EntityModel<E>> {}

    // Primary Confinement uses the default toggle: the press starts it and three ticks bring its
    // used time to 3.
    step("Alex presses the key of slot FOURTH, then 3 ticks pass", input = true) {
        key(alex, SkillSlot.FOURTH)
        ticks(3)
    }
    // The second press finds it in use and stops it, clearing its state.
    step("Alex presses it again", input = true) { key(alex, SkillSlot.FOURTH) }
    // The empty slot resolves to no skill, so handle returns without doing anything.
    step("Steve presses the key of his empty slot THIRD", input = true) { key(steve, SkillSlot.THIRD) }
    step("Alex hurts the zombie and Steve is hurt; Alex presses FIRST to THIRD, Steve FIRST and SECOND; 2 ticks pass", input = true) {
        // This makes the zombie Blood Seal's target once Alex starts the skill.
        alex.lastHurtMob = zombie
        SkillEvents.onPlayerHurt(steve)
        // Starts Blood Seal, Insightful Eye and Primary Freeze. The two ticks then bring each to a
        // used time of 2.
        listOf(SkillSlot.FIRST, SkillSlot.SECOND, SkillSlot.THIRD).forEach { key(alex, it) }
        // Disguise stores the block at (3, 63, 0) under Steve.
        listOf(SkillSlot.FIRST, SkillSlot.SECOND).forEach { key(steve, it) }
        ticks(2)
    }
    step("HUD of 427 x 240") { SkillRenderers.renderHud(GuiGraphics(427, 240)) }
    players.forEach { player ->
        step("Layers of ${player.name}") {
            val light = dispatcher.getPackedLightCoords(player, 0f)
            // Rendered with head yaw 30.
            SkillRenderers.renderPlayerLayer(modelSpace(), buffers, light, player, 0f, 0f, 0f, 0f, 30f, 0f, layerParent(), context)
        }
    }
    step("Layers of the zombie") {
        val light = dispatcher.getPackedLightCoords(zombie, 0f)
        SkillRenderers.renderLivingLayer(modelSpace(), buffers, light, zombie, 0f, 0f, 0f, 0f, 0f, 0f, layerParent(), context)
    }
    step("Steve by the player renderer") {
        // True if any player entity renderer reported drawing Steve.
        val drawnAsBlock = SkillRenderers.renderPlayer(steve, 0f, 0f, PoseStack(), buffers, dispatcher.getPackedLightCoords(steve, 0f))
        println("  drawn as a block instead: $drawnAsBlock")
    }
}

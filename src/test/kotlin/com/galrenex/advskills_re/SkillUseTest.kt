/*
 * Drives skills through the same path a client key press takes, where the request is created and
 * then handled on the server, and through server tick events. It checks the use state, timers,
 * progress and action-bar messages that each trigger interface produces. Small Skill subclasses
 * declared here each implement one or two triggers and record what their hooks saw. Config
 * overrides are written to a temporary directory and loaded into SkillConfig, which the skills
 * read while ticking.
 */
package com.galrenex.advskills_re

import com.galrenex.advskills_re.config.SkillConfig
import com.galrenex.advskills_re.event.SkillEvents
import com.galrenex.advskills_re.init.Skills
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest
import com.galrenex.advskills_re.network.c2s.UseSkillC2SRequest.KeyState
import com.galrenex.advskills_re.skill.Skill
import com.galrenex.advskills_re.trigger.AttributeTrigger
import com.galrenex.advskills_re.trigger.AutoStartTrigger
import com.galrenex.advskills_re.trigger.AutoStopTrigger
import com.galrenex.advskills_re.trigger.AutoTrigger
import com.galrenex.advskills_re.trigger.EquipTrigger
import com.galrenex.advskills_re.trigger.InvertInputTrigger
import com.galrenex.advskills_re.trigger.InvertMouseTrigger
import com.galrenex.advskills_re.trigger.LongPressTrigger
import com.galrenex.advskills_re.trigger.PersistentTrigger
import com.galrenex.advskills_re.trigger.ReflectionTrigger
import com.galrenex.advskills_re.trigger.SendPlayerVelocityTrigger
import com.galrenex.advskills_re.trigger.TickTrigger
import com.galrenex.advskills_re.util.SkillSlot
import com.galrenex.advskills_re.util.UseResult
import com.galrenex.advskills_re.util.equipSkill
import com.galrenex.advskills_re.util.getEquippedSkills
import com.galrenex.advskills_re.util.lastDamagedTime
import com.galrenex.advskills_re.util.lastReflectedTime
import com.galrenex.advskills_re.util.unequipSkill
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.player.Player
import net.minecraft.world.phys.Vec3
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import java.util.UUID
import kotlin.io.path.writeText

class SkillUseTest {

    @TempDir
    lateinit var dir: Path

    @AfterEach
    fun noConfig() = SkillConfig.load(dir.resolve("none.json"))

    /**
     * A timed skill that lasts 10 ticks unless the config overrides it. onStop records the
     * progress at the moment of stopping and whether the skill still counted as in use then.
     */
    class Timed : Skill("test_timed"), AutoStopTrigger {
        override val persistTime = 10
        val progress = mutableListOf<Double>()
        var usingAtStop = false

        override fun onStop(player: ServerPlayer) {
            progress += getProgress(player)
            usingAtStop = player.isUsing()
        }
    }

    @Test
    fun `a skill is used from its slot, counts ticks and stops at the next press`() {
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, Skills.PRIMARY_FREEZE)
        // Slot SECOND is empty, so this press does nothing and sends no message.
        alex.key(SkillSlot.SECOND)
        alex.key(SkillSlot.FIRST)
        alex.ticks(3)
        // Releasing the key does not end this skill; the next press does.
        alex.key(SkillSlot.FIRST, KeyState.RELEASE)
        assertTrue(Skills.PRIMARY_FREEZE.isUsedBy(alex))
        assertEquals(3, with(Skills.PRIMARY_FREEZE) { alex.usedTime })
        alex.key(SkillSlot.FIRST)
        assertFalse(Skills.PRIMARY_FREEZE.isUsedBy(alex))
        assertEquals(listOf<String>(), alex.receivedMessages)
    }

    @Test
    fun `the config time overrides persistTime and progress falls from 1 to 0`() {
        // The config entry, keyed by the skill id, sets time to 2, which replaces persistTime 10.
        dir.resolve("config.json").writeText("""{"test_timed": {"time": 2}}""")
        SkillConfig.load(dir.resolve("config.json"))
        val skill = Skills.register(Timed())
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, skill)
        alex.key(SkillSlot.FIRST)
        skill.progress += skill.getProgress(alex)
        alex.ticks(1)
        skill.progress += skill.getProgress(alex)
        alex.ticks(1)
        // Progress falls as 1 minus usedTime over time: 0 ticks give 1.0, 1 tick gives 1 - 1/2 =
        // 0.5, and 2 ticks give 0.0. The last value is recorded by onStop as the skill ends.
        assertEquals(listOf(1.0, 0.5, 0.0), skill.progress)
        assertFalse(skill.isUsedBy(alex))
    }

    @Test
    fun `auto-stop holds for persistTime with no config, stops once past a lowered time, and runs onStop first`() {
        val skill = Skills.register(Timed())
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, skill)
        alex.key(SkillSlot.FIRST)
        alex.ticks(3)
        // With no config, the 10-tick persistTime still holds after 3 ticks.
        assertTrue(skill.isUsedBy(alex))
        dir.resolve("config.json").writeText("""{"test_timed": {"time": 2}}""")
        SkillConfig.load(dir.resolve("config.json"))
        // usedTime has already passed the lowered time of 2, so the next tick ends the use.
        alex.ticks(1)
        assertFalse(skill.isUsedBy(alex))
        // onStop still saw the skill in use, so the stop hook runs before the use state is
        // cleared.
        assertTrue(skill.usingAtStop)
    }

    /**
     * A charged skill that releases by itself after 5 ticks held; onRelease records the ticks held
     * and ends the use.
     */
    class Charge : Skill("test_charge"), LongPressTrigger {
        override val maxPressTime = 5
        val released = mutableListOf<Int>()

        override fun onRelease(player: ServerPlayer, pressedTime: Int): UseResult {
            released += pressedTime
            player.stopUsing()
            return UseResult.success()
        }
    }

    @Test
    fun `a long press charges, releases with the ticks held, and releases by itself at the max time`() {
        val skill = Skills.register(Charge())
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, skill)
        alex.key(SkillSlot.FIRST)
        assertEquals(listOf("[action bar] advskills_re.useSkill.charging"), alex.receivedMessages)
        alex.ticks(1)
        // Charging progress is ticks held over maxPressTime: 1 / 5 = 0.2.
        assertEquals(0.2, skill.getProgress(alex), 1e-9)
        alex.ticks(1)
        alex.key(SkillSlot.FIRST, KeyState.RELEASE)
        alex.key(SkillSlot.FIRST)
        alex.ticks(5)
        // The first press is released by hand after 2 ticks. The second press reaches 5 ticks and
        // is released without a key event.
        assertEquals(listOf(2, 5), skill.released)
        assertFalse(skill.isUsedBy(alex))
    }

    /**
     * Starts and stops only when its flags say so on a tick, counts its starts, and writes a mark
     * of 7 into its active data when it starts.
     */
    class Auto : Skill("test_auto"), AutoTrigger, AutoStartTrigger {
        var start = false
        var stop = false
        var starts = 0

        override fun onStart(player: ServerPlayer) {
            starts++
        }

        override fun shouldStart(player: ServerPlayer) = start

        override fun shouldStop(player: ServerPlayer) = stop

        override fun writeData(player: ServerPlayer): (CompoundTag) -> Unit = { it.putInt("mark", 7) }
    }

    @Test
    fun `auto skills start and stop by their conditions on the tick`() {
        val skill = Skills.register(Auto())
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, skill)
        alex.ticks(1)
        assertFalse(skill.isUsedBy(alex))
        skill.start = true
        alex.ticks(1)
        assertTrue(skill.isUsedBy(alex))
        // The data from writeData is stored when the skill starts and can be read back while it
        // runs.
        assertEquals(7, skill.getActiveData(alex).getInt("mark"))
        skill.stop = true
        // With both flags true, the skill ends up stopped and onStart has still run only once.
        alex.ticks(2)
        assertFalse(skill.isUsedBy(alex))
        assertEquals(1, skill.starts)
    }

    /**
     * Reflection that lasts one tick, started by a key press.
     */
    class Reflect : Skill("test_reflect"), ReflectionTrigger {
        override val persistTime = 1

        override fun use(player: ServerPlayer, keyState: KeyState) = startReflecting(player)
    }

    @Test
    fun `reflection shows its active message once, then the late message when hit under a second before, clearing both times`() {
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, Skills.register(Reflect()))
        // The hit is recorded before the first press, so it is less than a second old when the
        // reflection runs.
        SkillEvents.onPlayerHurt(alex)
        alex.key(SkillSlot.FIRST)
        alex.key(SkillSlot.FIRST)
        alex.ticks(1)
        // Only one active message appears for the two presses; the recent hit gives the late
        // message. Afterwards both timestamps read 0.
        assertEquals(listOf("[action bar] advskills_re.reflection.active", "[action bar] advskills_re.reflection.late"), alex.receivedMessages)
        assertEquals(0, alex.lastDamagedTime)
        assertEquals(0, alex.lastReflectedTime)
    }

    @Test
    fun `reflection is not late for a hit a second or more before, and records its end`() {
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, Skills.register(Reflect()))
        // A hit 2000 ms back is a second or more old, so no late message follows.
        alex.lastDamagedTime = System.currentTimeMillis() - 2000
        alex.key(SkillSlot.FIRST)
        alex.ticks(1)
        assertEquals(listOf("[action bar] advskills_re.reflection.active"), alex.receivedMessages)
        // After its one tick the reflection ends and stores a positive end time.
        assertTrue(alex.lastReflectedTime > 0)
    }

    /**
     * Adds +2.0 movement speed while equipped. Either equip hook can refuse the change through its
     * flag.
     */
    class Buff : Skill("test_buff"), AttributeTrigger, EquipTrigger {
        val modifier = AttributeModifier(UUID.randomUUID(), "buff", 2.0, AttributeModifier.Operation.ADDITION)
        override val attributes = mapOf(SPEED to modifier)
        var allowEquip = true
        var allowUnequip = true

        override fun onEquipped(player: ServerPlayer, slot: SkillSlot) = allowEquip

        override fun postEquipped(player: ServerPlayer, slot: SkillSlot) = player.addAttributes()

        override fun onUnequipped(player: ServerPlayer, slot: SkillSlot) = allowUnequip

        fun has(player: ServerPlayer) = player.getAttributes().getInstance(SPEED)!!.hasModifier(modifier)

        companion object {
            val SPEED = Attribute("attribute.name.generic.movement_speed")
        }
    }

    @Test
    fun `attributes are added on equip and removed on unequip, and either hook may refuse`() {
        val skill = Skills.register(Buff())
        val alex = player()
        skill.allowEquip = false
        // A refused equip returns false.
        assertFalse(alex.equipSkill(SkillSlot.FIRST, skill))
        skill.allowEquip = true
        assertTrue(alex.equipSkill(SkillSlot.FIRST, skill))
        assertTrue(skill.has(alex))
        skill.allowUnequip = false
        // A refused unequip keeps both the skill and its modifier.
        assertFalse(alex.unequipSkill(SkillSlot.FIRST))
        assertTrue(skill.has(alex))
        skill.allowUnequip = true
        // The skill is in use when unequipped. Unequipping then removes the modifier, ends the use
        // and leaves no equipped skills.
        alex.key(SkillSlot.FIRST)
        assertTrue(alex.unequipSkill(SkillSlot.FIRST))
        assertFalse(skill.has(alex))
        assertFalse(skill.isUsedBy(alex))
        assertEquals(listOf<Skill>(), getEquippedSkills(alex))
    }

    @Test
    fun `adding attributes again replaces the modifier rather than doubling it`() {
        val skill = Buff()
        val alex = player()
        // The skill is neither registered nor equipped here. A second add of the same modifier
        // must neither throw nor stack.
        with(skill) {
            alex.addAttributes()
            alex.addAttributes()
        }
        assertTrue(skill.has(alex))
    }

    class Dash : Skill("test_dash"), SendPlayerVelocityTrigger

    @Test
    fun `the velocity sent with a key press is applied on the server`() {
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, Skills.register(Dash()))
        alex.deltaMovement = Vec3(1.0, 2.0, 3.0)
        // The velocity is captured when the request is created. Zeroing it before handle shows
        // that the request carries the velocity and the server applies it.
        val request = UseSkillC2SRequest.create(alex, SkillSlot.FIRST, KeyState.PRESS)
        alex.deltaMovement = Vec3(0.0, 0.0, 0.0)
        request.handle(alex)
        assertEquals(Vec3(1.0, 2.0, 3.0), alex.deltaMovement)
    }

    /**
     * Overrides one rule per trigger so the test can check the defaults built on each.
     */
    class Defaults : Skill("test_defaults"), InvertInputTrigger, InvertMouseTrigger, TickTrigger, PersistentTrigger {
        val ticks = mutableListOf<Int>()

        override fun shouldInvertInput(player: Player) = true

        override fun shouldInvertMouse(player: Player) = true

        override fun tick(player: Player, usedTime: Int) {
            ticks += usedTime
        }
    }

    @Test
    fun `trigger defaults delegate to the one rule an implementer overrides`() {
        val skill = Skills.register(Defaults())
        val alex = player()
        alex.equipSkill(SkillSlot.FIRST, skill)
        // shouldInvertInput alone turns on all four input inversions, and shouldInvertMouse turns
        // on both mouse axes.
        assertTrue(skill.shouldInvertHorizontalInput(alex) && skill.shouldInvertVerticalInput(alex))
        assertTrue(skill.shouldInvertJump(alex) && skill.shouldInvertSneak(alex))
        assertTrue(skill.shouldInvertMouseX(alex) && skill.shouldInvertMouseY(alex))
        assertFalse(skill.shouldFlashIcon(alex))
        alex.key(SkillSlot.FIRST)
        // The icon flashes and is displayed only once the skill is in use.
        assertTrue(skill.shouldFlashIcon(alex) && skill.shouldDisplay(alex))
        alex.ticks(1)
        SkillEvents.onClientTick(alex)
        // One server tick and one client tick each call tick with a usedTime of 1.
        assertEquals(listOf(1, 1), skill.ticks)
    }
}

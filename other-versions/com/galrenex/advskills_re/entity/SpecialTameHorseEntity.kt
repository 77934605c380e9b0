package com.galrenex.advskills_re.entity

import com.galrenex.advskills_re.component.getProperties
import com.galrenex.advskills_re.component.syncProperties
import com.galrenex.advskills_re.init.ModEntities
import com.galrenex.advskills_re.init.Skills
import com.galrenex.advskills_re.skill.ExclusiveMountSkill
import com.galrenex.advskills_re.util.cooldown
import kotlin.math.abs

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1304
import net.minecraft.class_14
import net.minecraft.class_1498
import net.minecraft.class_1657
import net.minecraft.class_1802
import net.minecraft.class_1924
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2397
import net.minecraft.class_2680
import net.minecraft.class_3222
import net.minecraft.class_3419
import net.minecraft.class_5134
import net.minecraft.class_5819
import net.minecraft.class_7

class SpecialTameHorseEntity : class_1498 {
    constructor(entityType: class_1299<out class_1498>, world: class_1937) : super(entityType, world)
    constructor(world: class_1937, owner: class_1657) : this(ModEntities.SPECIAL_TAME_HORSE.get(), world) {
        method_6752(owner)
        method_6576(class_3419.field_15254)
        method_45375(owner, class_1802.field_8807.method_7854())
        method_5946(class_1304.field_6174, 0f)
        method_6731()
        method_5665(summonSkill.message("customName", owner.method_5476()))
    }

    override fun method_48926(): class_1924 = method_37908() as class_1924

    public override fun method_6726(player: class_1657) {
        // Only the owner gets past this check; the refusal message is sent only when field_9236 is
        // false.
        if (method_35057() != player) {
            if (!method_37908().field_9236) player.method_7353(summonSkill.message("notOwner"), true)
            return
        }
        super.method_6726(player)
    }

    public override fun method_6001(random: class_5819) {
        val attribute = method_5996(class_5134.field_23716)!!
        attribute.method_6192(method_6754 { it }.toDouble())
        val attribute2 = method_5996(class_5134.field_23719)!!
        attribute2.method_6192(method_6728 { 1.0 })
        val attribute3 = method_5996(class_5134.field_23728)!!
        attribute3.method_6192(method_6774 { 1.0 })
    }

    override fun method_6078(damageSource: class_1282) {
        if (!method_37908().field_9236) {
            val owner = method_35057()
            if (owner is class_3222) {
                owner.cooldown(summonSkill)
                // method_5529 is tried first, then method_5526; with neither, the "dead" message
                // without an attacker name is sent.
                val attacker = damageSource.method_5529() ?: damageSource.method_5526()
                val message = attacker?.let { summonSkill.message("killed", owner.method_24515().method_10263(), owner.method_24515().method_10264(), owner.method_24515().method_10260(), attacker.method_5476()) } ?: summonSkill.message("dead", owner.method_24515().method_10263(), owner.method_24515().method_10264(), owner.method_24515().method_10260())
                owner.method_43496(message)
            }
        }
        super.method_6078(damageSource)
    }

    // Intentionally does nothing.
    override fun method_16080(source: class_1282) {}

    fun tryTeleport() {
        val owner = method_35057()!!
        val ownerPos = owner.method_24515()
        // Ten random offsets within ±3 horizontally and ±1 vertically are tried before falling
        // back.
        for (i in 0..9) {
            val j = getRandomInt(-3, 3)
            val k = getRandomInt(-1, 1)
            val l = getRandomInt(-3, 3)
            val bl = tryTeleportTo(ownerPos.method_10263() + j, ownerPos.method_10264() + k, ownerPos.method_10260() + l)
            if (bl) {
                return
            }
        }
        // When all tries fail, the horse is placed exactly at the owner's coordinates, keeping its
        // own rotation.
        method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), method_36454(), method_36455())
    }

    private fun tryTeleportTo(x: Int, y: Int, z: Int): Boolean {
        val pos = class_2338(x, y, z)
        val owner = method_35057()!!
        // Rejects spots within 2 blocks of the owner on both x and z, so an offset of -1..1 on
        // both axes never counts.
        if (abs((x - owner.method_23317())) < 2 && abs(z - owner.method_23321()) < 2) {
            return false
        } else if (!canTeleportTo(pos)) {
            return false
        } else {
            method_5808(x + 0.5, y.toDouble(), z + 0.5, method_36454(), method_36455())
            field_6189.method_6340()
            return true
        }
    }

    /**
     * A spot must have path node type class_7.field_12, a block below that isn't class_2397, and a
     * box shifted by the offset that passes method_8587.
     */
    private fun canTeleportTo(pos: class_2338): Boolean {
        val pathNodeType = class_14.method_23476(method_37908(), pos.method_25503())
        if (pathNodeType != class_7.field_12) {
            return false
        } else {
            val blockState: class_2680 = method_37908().method_8320(pos.method_10074())
            if (blockState.method_26204() is class_2397) {
                return false
            } else {
                val blockPos = pos.method_10059(method_24515())
                return method_37908().method_8587(this, method_5829().method_996(blockPos))
            }
        }
    }

    /**
     * Both bounds are inclusive: for -3..3, method_43048(7) gives 0..6, and adding -3 gives -3..3.
     */
    private fun getRandomInt(min: Int, max: Int): Int = field_5974.method_43048(max - min + 1) + min

    override fun method_6722(player: class_1657) {
        if (!method_37908().field_9236) player.method_7353(summonSkill.message("inventory"), true)
    }

    override fun method_5773() {
        if (!method_37908().field_9236) {
            // Bind the owner to this horse, or discard this horse if the owner is bound to another one
            method_35057()?.let {
                val properties = it.getProperties()
                // The first server tick with an owner stores this horse's UUID on the owner and
                // syncs it, so later duplicates fail the check below.
                if (!properties.method_25928("HorseUuid")) {
                    properties.method_25927("HorseUuid", field_6021)
                    it.syncProperties()
                } else {
                    // The owner already has a different horse bound, so this one is discarded and
                    // returns before super, skipping the rest of its tick.
                    if (properties.method_25926("HorseUuid") != field_6021) {
                        method_31472()
                        return
                    }
                }
            }
        }
        super.method_5773()
    }

    companion object {
        private val summonSkill: ExclusiveMountSkill
            get() = Skills.EXCLUSIVE_MOUNT
    }
}

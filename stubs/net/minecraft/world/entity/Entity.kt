// Stand-in for the engine's entities: a level, a position with its previous tick's, movement, size, and Forge's
// per-entity persistent data.
package net.minecraft.world.entity

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.ai.attributes.AttributeMap
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import kotlin.math.floor

open class Entity(private val level: Level, val bbHeight: Float) {
    var x = 0.0
    var y = 0.0
    var z = 0.0
    var xo = 0.0
    var yo = 0.0
    var zo = 0.0
    var deltaMovement = Vec3(0.0, 0.0, 0.0)
    var isInvisible = false
    var isShiftKeyDown = false
    var isCustomNameVisible = false
    val persistentData = CompoundTag()
    val nameTagOffsetY get() = bbHeight + 0.5f

    fun level() = level

    fun position() = Vec3(x, y, z)

    fun blockPosition() = BlockPos(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())

    /** Places the entity without movement: the previous position becomes the same. */
    fun moveTo(x: Double, y: Double, z: Double) {
        this.x = x
        this.y = y
        this.z = z
        xo = x
        yo = y
        zo = z
    }

    fun distanceTo(other: Entity) = position().distanceTo(other.position()).toFloat()

    /**
     * Unlike the engine, which scales the range with box size and view distance, this stub uses a
     * fixed 64 blocks.
     */
    fun shouldRender(x: Double, y: Double, z: Double) = position().distanceTo(Vec3(x, y, z)) < 64.0

    /**
     * The player is ignored here, unlike the engine, which lets spectators see invisible entities.
     */
    fun isInvisibleTo(player: Player) = isInvisible

    fun isDiscrete() = isShiftKeyDown

    fun shouldShowName() = isCustomNameVisible
}

open class LivingEntity(level: Level, bbHeight: Float) : Entity(level, bbHeight) {
    private val attributes = AttributeMap()
    var lastHurtMob: LivingEntity? = null

    fun getAttributes() = attributes
}

class EntityDimensions

enum class Pose { STANDING }

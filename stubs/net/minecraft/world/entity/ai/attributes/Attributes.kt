// Stand-in for the engine's attributes: each living entity has an instance per attribute, holding modifiers by id.
package net.minecraft.world.entity.ai.attributes

import java.util.UUID

class Attribute(val descriptionId: String)

class AttributeModifier(val id: UUID, val name: String, val amount: Double, val operation: Operation) {
    enum class Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}

class AttributeInstance {
    private val modifiers = mutableMapOf<UUID, AttributeModifier>()

    fun hasModifier(modifier: AttributeModifier) = modifier.id in modifiers

    fun removeModifier(modifier: AttributeModifier) {
        modifiers.remove(modifier.id)
    }

    fun addPermanentModifier(modifier: AttributeModifier) {
        require(modifiers.putIfAbsent(modifier.id, modifier) == null) { "Modifier is already applied on this attribute!" }
    }
}

class AttributeMap {
    private val instances = mutableMapOf<Attribute, AttributeInstance>()

    /**
     * Unlike the engine, which gives null for an attribute the entity lacks, this stub creates
     * one, so it is never null.
     */
    fun getInstance(attribute: Attribute): AttributeInstance? = instances.getOrPut(attribute) { AttributeInstance() }
}

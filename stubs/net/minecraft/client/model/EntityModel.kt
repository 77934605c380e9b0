// Stand-in for the engine's entity model; the mod only passes it on as a type.
package net.minecraft.client.model

import net.minecraft.world.entity.Entity

abstract class EntityModel<T : Entity>

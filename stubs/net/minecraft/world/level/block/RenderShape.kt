// Stand-in for the engine's block render shapes.
package net.minecraft.world.level.block

enum class RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }

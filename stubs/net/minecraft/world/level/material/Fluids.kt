// Stand-in for the engine classes of the same names; the mod only passes them on.
package net.minecraft.world.level.material

class Fluid

class FluidState

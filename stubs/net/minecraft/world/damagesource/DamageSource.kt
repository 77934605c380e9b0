// Stand-in for the engine class of the same name; the mod only passes it on.
package net.minecraft.world.damagesource

class DamageSource

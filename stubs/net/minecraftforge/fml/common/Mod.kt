// Stand-in for Forge's annotation that marks the class the loader constructs to start a mod.
package net.minecraftforge.fml.common

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Mod(val value: String)

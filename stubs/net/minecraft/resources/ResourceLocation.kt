// Stand-in for the engine's namespaced id; a location with no namespace is in "minecraft".
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
    constructor(location: String) : this(location.substringBefore(':', "minecraft"), location.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}

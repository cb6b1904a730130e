// Stand-in for Minecraft's ResourceKey: an id within a registry (or a dimension, or a creative tab).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> create(String registry, String location) {
        return new ResourceKey<>(ResourceLocation.parse(registry), ResourceLocation.parse(location));
    }
}

// Stand-in for Minecraft's Biome: a biome, known by name; its holder carries its tags.
package net.minecraft.world.level.biome;

public record Biome(String name) {
}

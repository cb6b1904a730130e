// Stand-in for Minecraft's DimensionType: whether a dimension has skylight and a ceiling.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling) {
}

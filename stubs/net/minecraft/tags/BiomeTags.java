// Stand-in for Minecraft's BiomeTags: the water biome tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> IS_OCEAN = TagKey.create(Registries.BIOME, ResourceLocation.parse("is_ocean"));
    public static final TagKey<Biome> IS_DEEP_OCEAN = TagKey.create(Registries.BIOME, ResourceLocation.parse("is_deep_ocean"));
    public static final TagKey<Biome> IS_RIVER = TagKey.create(Registries.BIOME, ResourceLocation.parse("is_river"));

    private BiomeTags() {
    }
}

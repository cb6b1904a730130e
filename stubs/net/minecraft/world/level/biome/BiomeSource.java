// Stand-in for Minecraft's BiomeSource: answers from x and z with the layout the host gives, loading nothing.
package net.minecraft.world.level.biome;

import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;

public class BiomeSource {
    /** The biome at block x and z. */
    private final BiFunction<Integer, Integer, Holder<Biome>> layout;

    public BiomeSource(BiFunction<Integer, Integer, Holder<Biome>> layout) {
        this.layout = layout;
    }

    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        // Height and sampler are ignored here, while Minecraft's sources can vary by height and
        // climate.
        return layout.apply(QuartPos.toBlock(x), QuartPos.toBlock(z));
    }
}

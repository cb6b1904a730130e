// Stand-in for Minecraft's ServerChunkCache: the level's generator and its noise state.
package net.minecraft.server.level;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    /**
     * Unseeded here; Minecraft builds it from the world seed.
     */
    private final RandomState randomState = new RandomState();

    ServerChunkCache(BiomeSource biomes) {
        this.generator = new ChunkGenerator(biomes);
    }

    public ChunkGenerator getGenerator() {
        return generator;
    }

    public RandomState randomState() {
        return randomState;
    }
}

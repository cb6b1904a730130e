// Stand-in for Minecraft's ServerLevel, with a plain generator: ground up to SURFACE, and water up to sea level
// in ocean and river biomes, filled in when a chunk is first loaded.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel extends Level {
    private static final int SURFACE = 60;
    private static final int SEA_LEVEL = 63;
    private static final int MIN_BUILD_HEIGHT = -64;

    private final MinecraftServer server;
    private final DimensionType dimensionType;
    private final ServerChunkCache chunkSource;
    private final WorldBorder worldBorder = new WorldBorder();
    /** The loaded chunks: for each of their 256 columns, whether it holds water. */
    private final Map<Long, boolean[]> chunks = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, BiomeSource biomes) {
        super(dimension);
        this.server = server;
        this.dimensionType = dimensionType;
        this.chunkSource = new ServerChunkCache(biomes);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public long getGameTime() {
        return server.getGameTime();
    }

    public BlockPos getSharedSpawnPos() {
        // This is always 0, SURFACE, 0 here, while Minecraft reads the spawn point from the
        // level's saved data.
        return new BlockPos(0, SURFACE, 0);
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public int getSeaLevel() {
        return SEA_LEVEL;
    }

    public int getMinBuildHeight() {
        return MIN_BUILD_HEIGHT;
    }

    /** Loads the chunk, generating it the first time. */
    public void getChunk(int chunkX, int chunkZ) {
        // Nothing is returned here, unlike Minecraft, whose getChunk returns the chunk.
        chunks.computeIfAbsent(key(chunkX, chunkZ), k -> {
            boolean[] water = new boolean[256];
            for (int i = 0; i < 256; i++) {
                // The biome is read once per column at sea level and the ground is flat, while the
                // game shapes terrain from noise.
                Holder<Biome> biome = chunkSource.getGenerator().getBiomeSource().getNoiseBiome(
                        QuartPos.fromBlock(chunkX * 16 + i % 16), QuartPos.fromBlock(SEA_LEVEL),
                        QuartPos.fromBlock(chunkZ * 16 + i / 16), chunkSource.randomState().sampler());
                water[i] = biome.is(BiomeTags.IS_OCEAN) || biome.is(BiomeTags.IS_DEEP_OCEAN) || biome.is(BiomeTags.IS_RIVER);
            }
            return water;
        });
    }

    /** The first free block above the column's top, or the minimum build height where the chunk is not loaded. */
    public int getHeight(Heightmap.Types type, int x, int z) {
        boolean[] water = chunks.get(key(x >> 4, z >> 4));
        if (water == null) {
            return MIN_BUILD_HEIGHT;
        }
        return water[column(x, z)] ? SEA_LEVEL : SURFACE;
    }

    public BlockState getBlockState(BlockPos pos) {
        getChunk(pos.getX() >> 4, pos.getZ() >> 4);
        // Below the build height this gives plain air, where Minecraft gives void air, and there
        // is no upper limit.
        if (pos.getY() < MIN_BUILD_HEIGHT) {
            return BlockState.AIR;
        }
        if (pos.getY() < SURFACE) {
            return BlockState.STONE;
        }
        boolean water = chunks.get(key(pos.getX() >> 4, pos.getZ() >> 4))[column(pos.getX(), pos.getZ())];
        return water && pos.getY() < SEA_LEVEL ? BlockState.WATER : BlockState.AIR;
    }

    public FluidState getFluidState(BlockPos pos) {
        return new FluidState(!getBlockState(pos).liquid());
    }

    private static long key(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    private static int column(int x, int z) {
        return (z & 15) * 16 + (x & 15);
    }
}

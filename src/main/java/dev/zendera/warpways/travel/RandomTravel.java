package dev.zendera.warpways.travel;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.integration.waystones.ShardInventory;
import dev.zendera.warpways.strain.PassageToll;

import java.util.Optional;

import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Sends the traveller from an open waystone menu to a random land spot around
 * the world spawn, paid for in aethyric shards, only in worlds with an open sky.
 */
public final class RandomTravel {

    /**
     * Every outcome except TRAVELLED and NOT_AT_WAYSTONE also sends its reason to the player.
     */
    public enum Result {
        TRAVELLED,
        /** The selection menu is no longer open and current. */
        NOT_AT_WAYSTONE,
        DISABLED,
        WRONG_WORLD,
        MISSING_SHARDS,
        NO_SPOT
    }

    /** Candidate points to try before giving up on finding a spot. */
    private static final int BIOME_TRIES = 48;
    /** Land candidates to check before giving up. */
    private static final int CHUNK_TRIES = 8;

    private RandomTravel() {
    }

    /** Server-side only. Requires the current and open Waystones selection menu. */
    public static Result travel(ServerPlayer player) {
        // The client only asks to travel, so the server rechecks that a selection menu with a
        // source waystone is still open. This refusal sends no message.
        if (!(player.containerMenu instanceof WaystoneSelectionMenu menu)
                || menu.getWaystoneFrom() == null
                || !menu.stillValid(player)) {
            return Result.NOT_AT_WAYSTONE;
        }
        if (!WarpwaysServerConfig.randomTravelEnabled()) {
            return refuse(player, Result.DISABLED,
                    Component.translatable("warpways.message.random_disabled"));
        }
        ServerLevel level = player.serverLevel();
        if (!hasOpenSky(level)) {
            return refuse(player, Result.WRONG_WORLD,
                    Component.translatable("warpways.message.random_wrong_world"));
        }
        // The cost is checked before searching for a spot, but shards are taken only after a spot
        // is found, so a failed search costs nothing.
        int cost = cost(player);
        int held = ShardInventory.count(player);
        if (held < cost) {
            return refuse(player, Result.MISSING_SHARDS,
                    Component.translatable("warpways.message.missing_shards", cost, held));
        }
        Optional<BlockPos> spot = findSpot(level, player.getRandom(),
                WarpwaysServerConfig.randomMinDistance(), WarpwaysServerConfig.randomMaxDistance());
        if (spot.isEmpty()) {
            return refuse(player, Result.NO_SPOT,
                    Component.translatable("warpways.message.random_no_spot"));
        }
        // Order: take shards, close the menu, teleport, then levy strain.
        ShardInventory.take(player, cost);
        player.closeContainer();
        BlockPos to = spot.get();
        // Adding 0.5 centres the player on the block. Y is the heightmap top, so the feet land on
        // the ground.
        player.teleportTo(level, to.getX() + 0.5, to.getY(), to.getZ() + 0.5,
                player.getYRot(), player.getXRot());
        // Random travel never counts as volatile fuel.
        PassageToll.apply(player, WarpwaysServerConfig.passageStrain(false), false);
        return Result.TRAVELLED;
    }

    /** The shard cost of a jump; zero when costs are off or a creative player bypasses them. */
    public static int cost(ServerPlayer player) {
        CostSettings costs = WarpwaysServerConfig.costSettings();
        // A flat random-travel price regardless of distance. Creative players pay only when the
        // bypass is off.
        return costs.enabled() && (!costs.creativeBypass() || !player.getAbilities().instabuild)
                ? WarpwaysServerConfig.randomCost()
                : 0;
    }

    /** True for dimensions with skylight and no ceiling. */
    public static boolean hasOpenSky(ServerLevel level) {
        // This excludes dimensions with a ceiling, such as the Nether, and dimensions without
        // skylight, such as the End.
        return level.dimensionType().hasSkyLight() && !level.dimensionType().hasCeiling();
    }

    /** Samples distances and angles around the spawn point, nowhere but land. */
    public static Optional<BlockPos> findSpot(ServerLevel level, RandomSource random, int min, int max) {
        BlockPos spawn = level.getSharedSpawnPos();
        // If max is below min, every sample lies exactly min blocks away.
        int far = Math.max(min, max);
        int chunks = 0;
        // Two budgets: at most 48 samples in total, and at most 8 that load a chunk. Out-of-border
        // and water samples use only the first.
        for (int i = 0; i < BIOME_TRIES && chunks < CHUNK_TRIES; i++) {
            double angle = random.nextDouble() * Math.PI * 2.0;
            double distance = min + random.nextDouble() * (far - min);
            int x = spawn.getX() + (int) Math.round(Math.cos(angle) * distance);
            int z = spawn.getZ() + (int) Math.round(Math.sin(angle) * distance);

            if (!level.getWorldBorder().isWithinBounds(new BlockPos(x, 0, z))
                    || isWater(level, x, z)) {
                continue;
            }
            chunks++;
            // Loads or generates the chunk so the heightmap read next reflects real terrain.
            // Shifting by 4 floors, so block -1 is in chunk -1.
            level.getChunk(x >> 4, z >> 4);
            BlockPos feet = new BlockPos(x, level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z), z);
            if (isSafe(level, feet)) {
                return Optional.of(feet);
            }
        }
        return Optional.empty();
    }

    /**
     * Predicts the biome from generator noise at sea level without loading a chunk. QuartPos
     * divides block coordinates by 4.
     */
    private static boolean isWater(ServerLevel level, int x, int z) {
        ServerChunkCache source = level.getChunkSource();
        Holder<Biome> biome = source.getGenerator().getBiomeSource().getNoiseBiome(
                QuartPos.fromBlock(x), QuartPos.fromBlock(level.getSeaLevel()),
                QuartPos.fromBlock(z), source.randomState().sampler());
        return biome.is(BiomeTags.IS_OCEAN) || biome.is(BiomeTags.IS_DEEP_OCEAN) || biome.is(BiomeTags.IS_RIVER);
    }

    /** Sturdy, dry ground with two free blocks above it. */
    static boolean isSafe(ServerLevel level, BlockPos feet) {
        BlockPos ground = feet.below();
        // Feet must be above the minimum build height so the ground block below is inside the
        // world.
        return feet.getY() > level.getMinBuildHeight()
                && level.getBlockState(ground).isFaceSturdy(level, ground, Direction.UP)
                && level.getFluidState(ground).isEmpty()
                && isFree(level, feet)
                && isFree(level, feet.above());
    }

    private static boolean isFree(ServerLevel level, BlockPos pos) {
        return level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()
                && level.getFluidState(pos).isEmpty();
    }

    private static Result refuse(ServerPlayer player, Result result, Component reason) {
        player.sendSystemMessage(reason);
        return result;
    }
}

// Stand-in for Minecraft's server: a level per dimension, the game clock and the scoreboard.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.scores.Scoreboard;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private long gameTime;

    /** Every level reads its biomes from the given source (the layout given by the host). */
    public MinecraftServer(BiomeSource biomes) {
        // All three dimensions share one biome source here, unlike Minecraft, where each dimension
        // has its own generator.
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, new DimensionType(true, false), biomes));
        levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, new DimensionType(false, true), biomes));
        levels.put(Level.END, new ServerLevel(this, Level.END, new DimensionType(false, false), biomes));
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    /** Null for a dimension that is not loaded. */
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tick(long ticks) {
        gameTime += ticks;
    }
}

// Stand-in for Minecraft's Level: a world of one dimension.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("dimension", "overworld");
    public static final ResourceKey<Level> NETHER = ResourceKey.create("dimension", "the_nether");
    public static final ResourceKey<Level> END = ResourceKey.create("dimension", "the_end");

    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }
}

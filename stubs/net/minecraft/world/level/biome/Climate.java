// Stand-in for Minecraft's Climate: the sampler a biome source is asked with.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public static final class Sampler {
    }
}

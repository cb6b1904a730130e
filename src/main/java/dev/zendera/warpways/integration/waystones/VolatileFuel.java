package dev.zendera.warpways.integration.waystones;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.registry.WarpwaysItems;

import net.minecraft.world.entity.player.Player;

/** Volatile fuel held in the off hand can pay for a warp in place of shards. */
public final class VolatileFuel {

    private VolatileFuel() {}

    /** True when the warpstone feature is enabled and the off hand holds volatile fuel. */
    public static boolean isHeld(Player player) {
        // The config check comes first, so off-hand fuel counts for nothing while the warpstone
        // feature is disabled.
        return WarpwaysServerConfig.warpstoneEnabled()
                && player.getOffhandItem().is(WarpwaysItems.VOLATILE_FUEL);
    }
}

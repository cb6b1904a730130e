/*
 * Joins two warp requirements into one, so a warp must be affordable under both, and both are
 * charged, refunded and shown in the tooltip.
 */
package dev.zendera.warpways.integration.waystones;

import java.util.List;

import net.blay09.mods.waystones.api.requirement.WarpRequirement;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** The shard payment layered on top of Waystones' own requirement (item, xp, ...), so both have to be satisfiable. */
public record CompositeRequirement(WarpRequirement original, WarpRequirement shards) implements WarpRequirement {

    @Override
    public boolean canAfford(Player player) {
        return original.canAfford(player) && shards.canAfford(player);
    }

    @Override
    public void consume(Player player) {
        original.consume(player);
        shards.consume(player);
    }

    @Override
    public void rollback(Player player) {
        // Undoes the payments in reverse of the order consume made them, so the shard payment is
        // returned before the original one.
        shards.rollback(player);
        original.rollback(player);
    }

    @Override
    public void appendHoverText(Player player, List<Component> tooltip) {
        original.appendHoverText(player, tooltip);
        shards.appendHoverText(player, tooltip);
    }

    @Override
    public boolean isEmpty() {
        // Empty only when neither part costs anything; one non-empty part makes the whole
        // requirement non-empty.
        return original.isEmpty() && shards.isEmpty();
    }
}

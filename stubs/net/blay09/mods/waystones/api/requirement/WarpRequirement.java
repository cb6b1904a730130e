// Stand-in for the Waystones mod's WarpRequirement: what a warp costs.
package net.blay09.mods.waystones.api.requirement;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface WarpRequirement {
    /** No cost at all. */
    WarpRequirement NONE = new WarpRequirement() {
        @Override
        public boolean canAfford(Player player) {
            return true;
        }

        @Override
        public void consume(Player player) {
        }

        @Override
        public void rollback(Player player) {
        }

        @Override
        public void appendHoverText(Player player, List<Component> tooltip) {
        }

        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    boolean canAfford(Player player);

    void consume(Player player);

    void rollback(Player player);

    void appendHoverText(Player player, List<Component> tooltip);

    boolean isEmpty();
}

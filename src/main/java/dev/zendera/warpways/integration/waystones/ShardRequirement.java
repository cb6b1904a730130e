package dev.zendera.warpways.integration.waystones;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.blay09.mods.waystones.api.requirement.WarpRequirement;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A Waystones warp requirement that spends shards, or one volatile fuel when that is held in the off hand. */
public final class ShardRequirement implements WarpRequirement {

    /** What the player handed over, remembered so a failed or voided warp can give it back. */
    public record Paid(int shards, ItemStack fuel) {
        /**
         * Shared value for "nothing pending". Refunding it gives nothing back: zero shards and no
         * fuel.
         */
        public static final Paid NOTHING = new Paid(0, ItemStack.EMPTY);

        public boolean isVolatile() {
            return !fuel.isEmpty();
        }

        /** Give back whatever was handed over. */
        public void refund(Player player) {
            ShardInventory.give(player, shards);
            if (!fuel.isEmpty()) {
                // Fuel goes back into the off hand only when that hand is empty. Otherwise it goes
                // into the inventory, or is dropped at the player.
                if (player.getOffhandItem().isEmpty()) {
                    player.setItemInHand(InteractionHand.OFF_HAND, fuel.copy());
                } else {
                    ShardInventory.giveStack(player, fuel.copy());
                }
            }
        }
    }

    /**
     * Keyed by player and shared by every instance. A second payment by the same player replaces
     * an entry that has not been taken yet.
     */
    private static final Map<UUID, Paid> PENDING = new ConcurrentHashMap<>();

    private int cost;

    public ShardRequirement(int cost) {
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    /** Removes and returns what the player last paid, or {@link Paid#NOTHING} when nothing is pending. */
    public static Paid takePending(UUID player) {
        Paid paid = PENDING.remove(player);
        return paid == null ? Paid.NOTHING : paid;
    }

    @Override
    public boolean canAfford(Player player) {
        // A cost of zero or less is free, and held fuel covers any cost.
        return cost <= 0 || VolatileFuel.isHeld(player) || ShardInventory.count(player) >= cost;
    }

    /** Spends one volatile fuel from the off hand when held, otherwise the shard cost; the payment is remembered. */
    @Override
    public void consume(Player player) {
        if (cost <= 0) return;

        if (VolatileFuel.isHeld(player)) {
            // split(1) removes one item from the off-hand stack and returns it, so exactly one
            // fuel is recorded.
            PENDING.put(player.getUUID(), new Paid(0, player.getOffhandItem().split(1)));
        } else if (ShardInventory.take(player, cost)) {
            PENDING.put(player.getUUID(), new Paid(cost, ItemStack.EMPTY));
        }
    }

    @Override
    public void rollback(Player player) {
        // The entry is removed as it is read, so a payment is refunded at most once.
        takePending(player.getUUID()).refund(player);
    }

    @Override
    public void appendHoverText(Player player, List<Component> tooltip) {
        if (cost <= 0) return;

        if (VolatileFuel.isHeld(player)) {
            tooltip.add(Component.translatable("warpways.tooltip.volatile_cost").withStyle(ChatFormatting.DARK_GREEN));
            tooltip.add(Component.translatable("warpways.tooltip.volatile_risk").withStyle(ChatFormatting.RED));
        } else {
            // The cost line is green when affordable and red otherwise.
            tooltip.add(Component.translatable("warpways.tooltip.shard_cost", cost)
                    .withStyle(canAfford(player) ? ChatFormatting.GREEN : ChatFormatting.RED));
        }
    }

    @Override
    public boolean isEmpty() {
        return cost <= 0;
    }
}

package dev.zendera.warpways.integration.waystones;

import dev.zendera.warpways.registry.WarpwaysItems;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Counting, taking and giving Aethyric shards across a player's inventory. */
public final class ShardInventory {

    private ShardInventory() {}

    public static int count(Player player) {
        return player.getInventory().countItem(WarpwaysItems.AETHYRIC_SHARD.get());
    }

    /** Remove {@code amount} if held in full; all-or-nothing. */
    public static boolean take(Player player, int amount) {
        // Checking the count first means the loop below always finds enough, so a partial take
        // never happens.
        if (count(player) < amount) return false;

        Inventory inventory = player.getInventory();
        int left = amount;
        // Stops once nothing is left to take; e.g. taking 10 from stacks of 4 and 8 takes 4 from
        // the first, then 6 from the second.
        for (int slot = 0; left > 0 && slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack.is(WarpwaysItems.AETHYRIC_SHARD.get())) {
                int taken = Math.min(left, stack.getCount());
                stack.shrink(taken);
                left -= taken;
            }
        }
        inventory.setChanged();
        return true;
    }

    public static void give(Player player, int amount) {
        int left = amount;
        while (left > 0) {
            ItemStack stack = new ItemStack(WarpwaysItems.AETHYRIC_SHARD.get());
            // Splits into full stacks; e.g. 130 shards with a max stack size of 64 gives stacks of
            // 64, 64 and 2. An amount of zero or less gives nothing.
            stack.setCount(Math.min(left, stack.getMaxStackSize()));
            left -= stack.getCount();
            giveStack(player, stack);
        }
    }

    /** Give {@code stack}; anything the inventory cannot hold is dropped at the player rather than lost. */
    static void giveStack(Player player, ItemStack stack) {
        // add shrinks the stack by however much fit, so what remains is the overflow.
        player.getInventory().add(stack);
        if (!stack.isEmpty()) {
            player.drop(stack, false);
        }
    }
}

// Stand-in for Minecraft's player Inventory: 36 main slots, then the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * There are no armor slots here, while Minecraft puts armor at 36 to 39 and the off hand at
     * 40.
     */
    public static final int SLOT_OFFHAND = 36;

    private final ItemStack[] slots = new ItemStack[SLOT_OFFHAND + 1];

    public Inventory() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    public int countItem(Item item) {
        return Arrays.stream(slots).filter(stack -> stack.is(item)).mapToInt(ItemStack::getCount).sum();
    }

    /** Merges into stacks of the same item, then fills empty main slots; what did not fit stays in the stack. */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < SLOT_OFFHAND && !stack.isEmpty(); slot++) {
            ItemStack held = slots[slot];
            if (held.is(stack.getItem())) {
                held.setCount(held.getCount() + stack.split(held.getMaxStackSize() - held.getCount()).getCount());
            }
        }
        for (int slot = 0; slot < SLOT_OFFHAND && !stack.isEmpty(); slot++) {
            if (slots[slot].isEmpty()) {
                slots[slot] = stack.split(stack.getMaxStackSize());
            }
        }
        return stack.isEmpty();
    }

    /**
     * This does nothing here, while Minecraft counts the change.
     */
    public void setChanged() {
    }
}

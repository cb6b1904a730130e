// Stand-in for Minecraft's ItemStack: an item and a mutable count; air or a count of 0 is empty.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    private static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.parse("air"), new Item(new Item.Properties()));
    public static final ItemStack EMPTY = new ItemStack(AIR, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        // A stack whose count fell to 0 still reports its item here, while Minecraft reports air.
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public boolean isEmpty() {
        return item == AIR || count <= 0;
    }

    public int getMaxStackSize() {
        return item.maxStackSize;
    }

    /** Removes up to amount from this stack and returns them as a new stack. */
    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        shrink(taken);
        return new ItemStack(item, taken);
    }

    public ItemStack copy() {
        return new ItemStack(item, getCount());
    }

    public boolean is(Item other) {
        // Empty stacks match nothing here, not even air, which Minecraft's empty stacks do match.
        return !isEmpty() && item == other;
    }

    public boolean is(TagKey<Item> tag) {
        return !isEmpty() && tag.contains(BuiltInRegistries.ITEM.getKey(item));
    }
}

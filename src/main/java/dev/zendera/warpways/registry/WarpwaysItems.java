/*
 * Registers three items and a volatile-fuel item tag, and lists the items in the Ingredients
 * creative tab once register has been given the mod event bus. Two of the items are built by
 * described, which adds one translated, coloured tooltip line. The shard is a plain item with no
 * tooltip.
 */
package dev.zendera.warpways.registry;

import dev.zendera.warpways.Warpways;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WarpwaysItems {

    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Warpways.MODID);

    /** Items treated as volatile fuel. */
    public static final TagKey<Item> VOLATILE_FUEL =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(Warpways.MODID, "volatile_fuel"));

    public static final DeferredItem<Item> AETHYRIC_SHARD = ITEMS.registerSimpleItem("aethyric_shard");

    /**
     * Keeps default stacking and shows a red tooltip line from the warpways.tooltip.warpstone key.
     */
    public static final DeferredItem<Item> WARPSTONE_FRAGMENT = ITEMS.register("warpstone_fragment",
            () -> described(new Item.Properties(), "warpways.tooltip.warpstone", ChatFormatting.RED));

    /**
     * Stacks to one; PassageToll only checks whether any ward is carried, so a second ward would
     * add nothing.
     */
    public static final DeferredItem<Item> AETHYRIC_WARD = ITEMS.register("aethyric_ward",
            () -> described(new Item.Properties().stacksTo(1), "warpways.tooltip.ward", ChatFormatting.GRAY));

    private WarpwaysItems() {
    }

    /**
     * Call once with the mod bus. The listener adds items only when the Ingredients tab is built,
     * in the order shown.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        modBus.addListener((BuildCreativeModeTabContentsEvent event) -> {
            if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
                event.accept(AETHYRIC_SHARD);
                event.accept(WARPSTONE_FRAGMENT);
                event.accept(AETHYRIC_WARD);
            }
        });
    }

    /**
     * Each call makes an anonymous Item subclass that captures its own key and colour, so every
     * item built here carries its own fixed tooltip line.
     */
    private static Item described(Item.Properties properties, String translationKey, ChatFormatting colour) {
        return new Item(properties) {
            @Override
            public void appendHoverText(ItemStack stack, TooltipContext context,
                                        List<Component> tooltip, TooltipFlag flag) {
                // Appended after any lines already present, whatever the tooltip flag.
                tooltip.add(Component.translatable(translationKey).withStyle(colour));
            }
        };
    }
}

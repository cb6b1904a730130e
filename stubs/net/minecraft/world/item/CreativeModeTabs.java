// Stand-in for Minecraft's CreativeModeTabs: the tab keys the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.create("creative_mode_tab", "ingredients");

    private CreativeModeTabs() {
    }
}

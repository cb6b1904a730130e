// Stand-in for the Waystones mod's WaystoneTypes.
package net.blay09.mods.waystones.api;

import net.minecraft.resources.ResourceLocation;

public final class WaystoneTypes {
    public static final ResourceLocation WAYSTONE = ResourceLocation.fromNamespaceAndPath("waystones", "waystone");
    public static final ResourceLocation WARP_PLATE = ResourceLocation.fromNamespaceAndPath("waystones", "warp_plate");
    public static final ResourceLocation WARP_PORTAL = ResourceLocation.fromNamespaceAndPath("waystones", "portal");

    private WaystoneTypes() {
    }
}

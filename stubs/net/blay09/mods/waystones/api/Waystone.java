// Stand-in for the Waystones mod's Waystone: where a waystone stands and what kind it is.
package net.blay09.mods.waystones.api;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record Waystone(ResourceKey<Level> getDimension, BlockPos getPos, ResourceLocation getWaystoneType, boolean isValid) {
}

// Stand-in for the Waystones mod's WaystoneTeleportContext: who warps, from where (none for a scroll), to where,
// with what item, and the flags set on the way.
package net.blay09.mods.waystones.api;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public record WaystoneTeleportContext(Entity getEntity, Waystone fromWaystone, Waystone getTargetWaystone,
                                      ItemStack getWarpItem, Set<ResourceLocation> flags) {
    public WaystoneTeleportContext(Entity entity, Waystone fromWaystone, Waystone targetWaystone, ItemStack warpItem) {
        this(entity, fromWaystone, targetWaystone, warpItem, new HashSet<>());
    }

    public Optional<Waystone> getFromWaystone() {
        return Optional.ofNullable(fromWaystone);
    }

    public boolean isDimensionalTeleport() {
        return !getTargetWaystone.getDimension().equals(getEntity.level().dimension());
    }

    public void addFlag(ResourceLocation flag) {
        flags.add(flag);
    }

    public boolean hasFlag(ResourceLocation flag) {
        return flags.contains(flag);
    }
}

// Stand-in for the Waystones mod's WaystoneTeleportContext: who warps, from where, to where, with what item, and
// the flags set on the way.
package net.blay09.mods.waystones.api;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class WaystoneTeleportContext {
    private final Entity entity;
    private final Waystone fromWaystone;
    private final Waystone targetWaystone;
    private final ItemStack warpItem;
    private final Set<ResourceLocation> flags = new HashSet<>();

    /** fromWaystone is null for a warp that does not start at a waystone, such as a scroll's. */
    public WaystoneTeleportContext(Entity entity, Waystone fromWaystone, Waystone targetWaystone, ItemStack warpItem) {
        this.entity = entity;
        this.fromWaystone = fromWaystone;
        this.targetWaystone = targetWaystone;
        this.warpItem = warpItem;
    }

    public Entity getEntity() {
        return entity;
    }

    public Optional<Waystone> getFromWaystone() {
        return Optional.ofNullable(fromWaystone);
    }

    public Waystone getTargetWaystone() {
        return targetWaystone;
    }

    public ItemStack getWarpItem() {
        return warpItem;
    }

    public boolean isDimensionalTeleport() {
        return !targetWaystone.getDimension().equals(entity.level().dimension());
    }

    public void addFlag(ResourceLocation flag) {
        flags.add(flag);
    }

    public boolean hasFlag(ResourceLocation flag) {
        return flags.contains(flag);
    }
}

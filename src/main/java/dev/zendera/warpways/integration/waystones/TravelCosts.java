package dev.zendera.warpways.integration.waystones;

import dev.zendera.warpways.Warpways;
import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.travel.AethyricCostCalculator;
import dev.zendera.warpways.travel.CostInput;

import java.util.Optional;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.WaystoneTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

/** Computes a Waystones teleport's Aethyric cost from its resolved context, shared by the requirement and rule paths. */
public final class TravelCosts {

    /** Warp items in this tag travel free. */
    public static final TagKey<Item> FREE_TRAVEL = TagKey.create(Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath(Warpways.MODID, "free_travel"));

    private TravelCosts() {}

    /** Cost for the context's own entity. */
    public static int shardCost(WaystoneTeleportContext context) {
        return shardCost(context, context.getEntity());
    }

    /** Cost for the given traveller, from the source waystone (or the traveller's position) to the target. */
    static int shardCost(WaystoneTeleportContext context, Entity traveller) {
        Optional<Waystone> source = context.getFromWaystone();

        // Without a source waystone, distance is measured from the centre of the block the
        // traveller occupies.
        Vec3 from = Vec3.atCenterOf(source.map(Waystone::getPos).orElseGet(traveller::blockPosition));

        boolean known = context.getTargetWaystone().isValid();
        // An invalid target collapses the distance to zero and can never count as a dimensional
        // crossing.
        Vec3 to = known ? Vec3.atCenterOf(context.getTargetWaystone().getPos()) : from;

        // Only horizontal offsets are passed, so height never affects the cost. E.g. a source
        // centred at (0.5, y, 0.5) and a target centred at (30.5, y, -39.5) give 30 and -40.
        CostInput input = new CostInput(
                to.x - from.x,
                to.z - from.z,
                known && context.isDimensionalTeleport(),
                traveller instanceof Player,
                traveller instanceof Player player && player.getAbilities().instabuild,
                context.getWarpItem().is(FREE_TRAVEL) || source.map(waystone -> WaystoneTypes.WARP_PORTAL.equals(waystone.getWaystoneType())).orElse(false),
                source.map(waystone -> WaystoneTypes.WARP_PLATE.equals(waystone.getWaystoneType())).orElse(false));

        return AethyricCostCalculator.cost(input, WarpwaysServerConfig.costSettings());
    }

}

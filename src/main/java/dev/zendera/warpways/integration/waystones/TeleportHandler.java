package dev.zendera.warpways.integration.waystones;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.strain.PassageToll;

import net.blay09.mods.waystones.api.EntityTeleportResult;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.event.BuildWaystoneSelectionMenuEvent;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** Reacts to Waystones' teleport events: charges the shard cost, refunds failed warps, applies the passage toll and filters the selection menu. */
final class TeleportHandler {

    private static final ResourceLocation PORTAL_SCROLL = ResourceLocation.fromNamespaceAndPath("waystones", "portal_scroll");

    private TeleportHandler() {}

    /** Flags a crossing, then vetoes the warp if crossings are disallowed or the player can't pay the cost. */
    static void onPre(WaystoneTeleportEvent.Pre event) {
        WaystoneTeleportContext context = event.getContext();
        // A warp that is already cancelled gets no crossing flag and no checks.
        if (event.isCanceled()) return;

        // onComplete reads this flag to choose the passage strain.
        if (context.isDimensionalTeleport()) {
            context.addFlag(WaystonesIntegration.CROSSING);
        }

        if (context.getEntity() instanceof ServerPlayer player) {
            checkPlayer(event, player);
        } else {
            checkRiders(event, context.getEntity());
        }
    }

    /** Refuses banned crossings and unaffordable warps; adds the shard requirement unless a rule already priced it. */
    private static void checkPlayer(WaystoneTeleportEvent.Pre event, ServerPlayer player) {
        WaystoneTeleportContext context = event.getContext();

        if (isBannedCrossing(context)) {
            refuse(event, player, Component.translatable("warpways.message.interdimensional_denied"));
            return;
        }
        // Unless a rule priced the warp or the config charges without one, shards are not checked.
        if (!isCharged(context)) return;

        int cost = TravelCosts.shardCost(context);

        int held = ShardInventory.count(player);
        // Fuel bypasses the shard count; e.g. a cost of 12 with 5 shards held is refused unless
        // volatile fuel is in the off hand.
        if (held < cost && !VolatileFuel.isHeld(player)) {
            refuse(event, player, Component.translatable("warpways.message.missing_shards", cost, held));
            return;
        }

        // Already priced by a configured rule; just veto, don't charge on top.
        if (!context.hasFlag(WaystonesIntegration.COST_FROM_RULE)) {
            // Wraps the existing requirement, so Waystones' own cost and the shard cost must both
            // be met.
            event.setRequirements(new CompositeRequirement(event.getRequirements(), new ShardRequirement(cost)));
        }
    }

    /** When a mount is warped, any riding player facing a banned crossing or a shard cost cancels the warp. */
    private static void checkRiders(WaystoneTeleportEvent.Pre event, Entity mount) {
        WaystoneTeleportContext context = event.getContext();

        // Indirect passengers include riders of riders. Each refused player gets a message, and
        // every refusal cancels the same event.
        for (Entity passenger : mount.getIndirectPassengers()) {
            if (passenger instanceof ServerPlayer rider) {
                if (isBannedCrossing(context)) {
                    refuse(event, rider, Component.translatable("warpways.message.interdimensional_denied"));
                } else if (isCharged(context) && TravelCosts.shardCost(context, rider) > 0) {
                    refuse(event, rider, Component.translatable("warpways.message.dismount"));
                }
            }
        }
    }

    /** Refunds the primary player if their warp failed, then applies the passage toll to every player that moved. */
    static void onComplete(WaystoneTeleportEvent.Complete event) {
        Entity primary = event.getContext().getEntity();

        ShardRequirement.Paid paid = ShardRequirement.Paid.NOTHING;
        if (primary instanceof ServerPlayer player) {
            // The pending payment is removed even on success, so it cannot be refunded by a later
            // warp.
            paid = ShardRequirement.takePending(player.getUUID());

            // A missing primary result counts as a failure and triggers a refund.
            if (!event.getPrimaryResult().map(EntityTeleportResult::isSuccessful).orElse(false)) {
                paid.refund(player);
            }
        }

        int strain = WarpwaysServerConfig.passageStrain(event.getContext().hasFlag(WaystonesIntegration.CROSSING));
        boolean volatilePassage = paid.isVolatile();

        event.getResults().stream()
                .filter(EntityTeleportResult::isSuccessful)
                .map(EntityTeleportResult::entity)
                .distinct()
                .forEach(moved -> {
                    if (moved instanceof ServerPlayer traveller) {
                        // Only the player who paid with volatile fuel bears its risk.
                        PassageToll.apply(traveller, strain, volatilePassage && traveller == primary);
                    }
                });
    }

    /** Hides other-dimension destinations from the portal scroll menu when crossings are disallowed. */
    static void onSelectionMenu(BuildWaystoneSelectionMenuEvent event) {
        if (WarpwaysServerConfig.allowInterdimensional()) return;
        // Only the portal scroll menu is filtered; other warp items keep their cross-dimension
        // entries.
        if (!BuiltInRegistries.ITEM.getKey(event.getWarpItem().getItem()).equals(PORTAL_SCROLL)) return;

        // Keeps only waystones in the dimension the player is currently in.
        event.getWaystones().removeIf(target -> !target.getDimension().equals(event.getPlayer().level().dimension()));
    }

    private static boolean isBannedCrossing(WaystoneTeleportContext context) {
        return context.isDimensionalTeleport() && !WarpwaysServerConfig.allowInterdimensional();
    }

    private static boolean isCharged(WaystoneTeleportContext context) {
        return context.hasFlag(WaystonesIntegration.COST_FROM_RULE) || WarpwaysServerConfig.chargeWithoutRule();
    }

    /** Cancels the warp and tells the player why, so a veto never fails silently. */
    private static void refuse(WaystoneTeleportEvent.Pre event, ServerPlayer player, Component reason) {
        player.sendSystemMessage(reason);
        event.setCanceled(true);
    }
}

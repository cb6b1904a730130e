package dev.zendera.warpways.integration.waystones;

import dev.zendera.warpways.Warpways;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.WaystonesAPI;
import net.blay09.mods.waystones.api.event.BuildWaystoneSelectionMenuEvent;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent;
import net.blay09.mods.waystones.api.requirement.ParameterSerializer;
import net.blay09.mods.waystones.api.requirement.RequirementFunction;
import net.blay09.mods.waystones.api.requirement.RequirementType;
import net.blay09.mods.waystones.api.requirement.VariableResolver;
import net.blay09.mods.waystones.api.requirement.WarpRequirementsContext;
import net.minecraft.resources.ResourceLocation;

/**
 * The Waystones integration: the shard requirement type, the cost rule that prices it, and the context variable
 * that computes the cost, plus the teleport event handlers.
 */
public final class WaystonesIntegration {

    /**
     * REQUIREMENT names the requirement type, RULE the modifier that prices it, and SHARD_COST the
     * context variable it reads.
     */
    public static final ResourceLocation REQUIREMENT = id("aethyric_shards");
    public static final ResourceLocation RULE = id("aethyric_cost");
    public static final ResourceLocation SHARD_COST = id("shard_cost");

    /** Set when the cost was resolved for a rule, so the teleport handler does not charge a second time. */
    public static final ResourceLocation COST_FROM_RULE = id("cost_from_rule");

    /** Set on cross-dimensional warps, read on completion to pick the passage strain. */
    public static final ResourceLocation CROSSING = id("crossing");

    private WaystonesIntegration() {}

    /** Parameter type of the cost rule, which takes no arguments. */
    public record NoArguments() {}

    public static void register() {
        // Pre vetoes and prices warps, Complete refunds and applies the toll, and the menu event
        // filters portal scroll destinations.
        Balm.getEvents().onEvent(WaystoneTeleportEvent.Pre.class, TeleportHandler::onPre);
        Balm.getEvents().onEvent(WaystoneTeleportEvent.Complete.class, TeleportHandler::onComplete);
        Balm.getEvents().onEvent(BuildWaystoneSelectionMenuEvent.class, TeleportHandler::onSelectionMenu);

        // Ties RULE's getRequirementType to ShardRequirement instances under the REQUIREMENT id.
        WaystonesAPI.registerRequirementType(new RequirementType<ShardRequirement>() {
            @Override
            public ResourceLocation getId() {
                return REQUIREMENT;
            }

            @Override
            public ShardRequirement createInstance() {
                // The cost arrives from the rule afterwards, so the instance starts empty.
                return new ShardRequirement(0);
            }
        });

        WaystonesAPI.registerParameterSerializer(new ParameterSerializer<NoArguments>() {
            @Override
            public Class<NoArguments> getType() {
                return NoArguments.class;
            }

            @Override
            public NoArguments deserialize(String value) {
                // The value is ignored; any string yields the same empty parameter.
                return new NoArguments();
            }
        });

        WaystonesAPI.registerVariableResolver(new VariableResolver() {
            @Override
            public ResourceLocation getId() {
                return SHARD_COST;
            }

            @Override
            public float resolve(WaystoneTeleportContext context) {
                // Marks the teleport as priced by a rule so the teleport handler does not charge again.
                context.addFlag(COST_FROM_RULE);
                // The int cost is widened to float here and cast back to int in apply; e.g. 7
                // becomes 7.0f and then 7 again.
                return TravelCosts.shardCost(context);
            }
        });

        WaystonesAPI.registerRequirementModifier(new RequirementFunction<ShardRequirement, NoArguments>() {
            @Override
            public ResourceLocation getId() {
                return RULE;
            }

            @Override
            public ResourceLocation getRequirementType() {
                return REQUIREMENT;
            }

            @Override
            public Class<NoArguments> getParameterType() {
                return NoArguments.class;
            }

            @Override
            public boolean isEnabled() {
                // Always enabled; whether warps are priced depends on configured rules using RULE.
                return true;
            }

            @Override
            public ShardRequirement apply(ShardRequirement requirement, WarpRequirementsContext context, NoArguments args) {
                // The cast truncates toward zero. Since the value started as an int, ordinary
                // costs come back unchanged.
                requirement.setCost((int) context.getContextValue(SHARD_COST));
                return requirement;
            }
        });
    }

    /**
     * Every id here shares the warpways namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Warpways.MODID, path);
    }
}

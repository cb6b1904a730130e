// Stand-in for the Waystones mod's API: its registries, its waystones, its warpRequirements setting, and the warp
// routine Waystones runs when a destination is picked.
package net.blay09.mods.waystones.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent;
import net.blay09.mods.waystones.api.requirement.ParameterSerializer;
import net.blay09.mods.waystones.api.requirement.RequirementFunction;
import net.blay09.mods.waystones.api.requirement.RequirementType;
import net.blay09.mods.waystones.api.requirement.VariableResolver;
import net.blay09.mods.waystones.api.requirement.WarpRequirement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class WaystonesAPI {
    /** The warpRequirements setting, such as "warpways:aethyric_cost()". */
    public static final List<String> WARP_REQUIREMENTS = new ArrayList<>();
    /** Every waystone of the world. */
    public static final List<Waystone> WAYSTONES = new ArrayList<>();

    private static final Map<ResourceLocation, RequirementType<?>> TYPES = new HashMap<>();
    private static final Map<Class<?>, ParameterSerializer<?>> SERIALIZERS = new HashMap<>();
    private static final Map<ResourceLocation, VariableResolver> RESOLVERS = new HashMap<>();
    private static final Map<ResourceLocation, RequirementFunction<?, ?>> MODIFIERS = new HashMap<>();

    private WaystonesAPI() {
    }

    public static void registerRequirementType(RequirementType<?> type) {
        TYPES.put(type.getId(), type);
    }

    public static void registerParameterSerializer(ParameterSerializer<?> serializer) {
        SERIALIZERS.put(serializer.getType(), serializer);
    }

    public static void registerVariableResolver(VariableResolver resolver) {
        RESOLVERS.put(resolver.getId(), resolver);
    }

    public static void registerRequirementModifier(RequirementFunction<?, ?> modifier) {
        MODIFIERS.put(modifier.getId(), modifier);
    }

    /** Prices, pays for and moves a warp: the entity and its passengers go to the target waystone. */
    public static void teleport(WaystoneTeleportContext context) {
        WaystoneTeleportEvent.Pre pre = Balm.getEvents().fireEvent(new WaystoneTeleportEvent.Pre(context, requirements(context)));
        if (pre.isCanceled()) {
            return;
        }
        Entity entity = context.getEntity();
        if (entity instanceof Player player) {
            if (!pre.getRequirements().canAfford(player)) {
                return;
            }
            pre.getRequirements().consume(player);
        }
        Waystone target = context.getTargetWaystone();
        ServerLevel level = ((ServerLevel) entity.level()).getServer().getLevel(target.getDimension());
        List<Entity> moving = new ArrayList<>(List.of(entity));
        moving.addAll(entity.getIndirectPassengers());
        List<EntityTeleportResult> results = new ArrayList<>();
        for (Entity moved : moving) {
            if (level != null) {
                moved.moveTo(level, target.getPos().getX() + 0.5, target.getPos().getY() + 1, target.getPos().getZ() + 0.5);
            }
            results.add(new EntityTeleportResult(moved, level != null));
        }
        Balm.getEvents().fireEvent(new WaystoneTeleportEvent.Complete(context, results));
    }

    /** Each rule applied to a requirement of its type; with no rule, no requirement. */
    private static WarpRequirement requirements(WaystoneTeleportContext context) {
        WarpRequirement requirement = WarpRequirement.NONE;
        for (String rule : WARP_REQUIREMENTS) {
            int open = rule.indexOf('(');
            RequirementFunction<?, ?> modifier = MODIFIERS.get(ResourceLocation.parse(rule.substring(0, open)));
            if (modifier != null && modifier.isEnabled()) {
                requirement = apply(modifier, requirement, context, rule.substring(open + 1, rule.lastIndexOf(')')));
            }
        }
        return requirement;
    }

    @SuppressWarnings("unchecked")
    private static <T extends WarpRequirement, P> T apply(RequirementFunction<T, P> modifier, WarpRequirement current,
                                                          WaystoneTeleportContext context, String arguments) {
        T requirement = (T) TYPES.get(modifier.getRequirementType()).createInstance();
        // Rules of the same type work on the same requirement.
        if (requirement.getClass() == current.getClass()) {
            requirement = (T) current;
        }
        P parameters = (P) SERIALIZERS.get(modifier.getParameterType()).deserialize(arguments);
        return modifier.apply(requirement, variable -> RESOLVERS.get(variable).resolve(context), parameters);
    }
}

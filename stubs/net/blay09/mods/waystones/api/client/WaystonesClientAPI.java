// Stand-in for the Waystones mod's client API: a renderer per requirement class.
package net.blay09.mods.waystones.api.client;

import java.util.HashMap;
import java.util.Map;

import net.blay09.mods.waystones.api.requirement.WarpRequirement;
import net.blay09.mods.waystones.client.requirement.RequirementRenderer;

public final class WaystonesClientAPI {
    private static final Map<Class<?>, RequirementRenderer<?>> RENDERERS = new HashMap<>();

    private WaystonesClientAPI() {
    }

    public static <T extends WarpRequirement> void registerRequirementRenderer(Class<T> type, RequirementRenderer<T> renderer) {
        RENDERERS.put(type, renderer);
    }

    @SuppressWarnings("unchecked")
    public static <T extends WarpRequirement> RequirementRenderer<T> getRequirementRenderer(Class<T> type) {
        return (RequirementRenderer<T>) RENDERERS.get(type);
    }
}

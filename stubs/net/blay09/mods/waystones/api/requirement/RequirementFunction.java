// Stand-in for the Waystones mod's RequirementFunction: a rule of the warpRequirements setting, applied to a
// requirement of its type with its parsed arguments.
package net.blay09.mods.waystones.api.requirement;

import net.minecraft.resources.ResourceLocation;

public interface RequirementFunction<T extends WarpRequirement, P> {
    ResourceLocation getId();

    ResourceLocation getRequirementType();

    Class<P> getParameterType();

    boolean isEnabled();

    T apply(T requirement, WarpRequirementsContext context, P parameters);
}

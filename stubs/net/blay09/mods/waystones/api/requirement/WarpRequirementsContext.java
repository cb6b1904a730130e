// Stand-in for the Waystones mod's WarpRequirementsContext: the variables of the teleport being priced.
package net.blay09.mods.waystones.api.requirement;

import net.minecraft.resources.ResourceLocation;

public interface WarpRequirementsContext {
    float getContextValue(ResourceLocation variable);
}

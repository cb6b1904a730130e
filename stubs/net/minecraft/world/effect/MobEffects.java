// Stand-in for Minecraft's MobEffects: the effects the mod applies.
package net.minecraft.world.effect;

import java.util.Set;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Unregistered holders with no tags, unlike Minecraft's registry references.
     */
    public static final Holder<MobEffect> CONFUSION = Holder.direct(new MobEffect("nausea"), Set.of());
    public static final Holder<MobEffect> WEAKNESS = Holder.direct(new MobEffect("weakness"), Set.of());
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = Holder.direct(new MobEffect("slowness"), Set.of());

    private MobEffects() {
    }
}

package dev.zendera.warpways.strain;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.registry.WarpwaysData;
import dev.zendera.warpways.travel.Strain;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Reads and advances strain, and applies the effects of each strain level.
 */
public final class StrainService {

    private StrainService() {
    }

    /** Strain after decay, advancing the attachment to now. */
    public static int current(ServerPlayer player) {
        // Reading has a side effect: the decayed value is stored, which advances the saved clock.
        Strain stored = player.getData(WarpwaysData.STRAIN);
        Strain decayed = stored.decayed(now(player), WarpwaysServerConfig.decayIntervalTicks(),
                WarpwaysServerConfig.decayAmount());
        player.setData(WarpwaysData.STRAIN, decayed);
        return decayed.amount();
    }

    /** Sets strain outright, clamped to the configured ceiling. */
    public static void set(ServerPlayer player, int amount) {
        // Negative amounts become 0. The clock restarts at now, so decay waits a full interval.
        player.setData(WarpwaysData.STRAIN,
                new Strain(Math.clamp(amount, 0, WarpwaysServerConfig.maxStrain()), now(player)));
    }

    /** Applies the passage's consequences: gain, level messaging, effects. Creative players are exempt. */
    public static void afterPassage(ServerPlayer player, int base, double wardReduction) {
        // When exempt, stored strain is neither gained nor decayed here, and no effects are
        // applied.
        if (!WarpwaysServerConfig.strainEnabled() || player.getAbilities().instabuild) {
            return;
        }
        int before = current(player);
        int gained = Strain.gain(base,
                player.getAttributeValue(WarpwaysData.STRAIN_MULTIPLIER), wardReduction);
        // Climbing from the clean state restarts the decay clock; piling onto
        // existing strain keeps it.
        long since = before == 0 ? now(player) : player.getData(WarpwaysData.STRAIN).since();
        int after = Math.min(WarpwaysServerConfig.maxStrain(), before + gained);
        player.setData(WarpwaysData.STRAIN, new Strain(after, since));

        // Both levels use the same configured bands, so the comparison is consistent.
        int level = WarpwaysServerConfig.strainLevel(after);
        if (level > WarpwaysServerConfig.strainLevel(before)) {
            // Announce only when the level rises.
            player.sendSystemMessage(Component.translatable("warpways.message.strain_" + level));
        }
        // Effects are reapplied on every passage at the current level, even when the level did not
        // rise. Level 0 applies nothing.
        apply(player, level);
    }

    /** Carries a configured share of strain across death. */
    public static void onClone(PlayerEvent.Clone event) {
        // Non-death clones are left untouched. The original's strain is decayed first. The kept
        // share truncates: 37 × 0.5 keeps 18.
        if (!event.isWasDeath()
                || !(event.getOriginal() instanceof ServerPlayer original)
                || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        set(player, (int) (current(original)
                * WarpwaysServerConfig.deathStrainKept()));
    }

    /** Status effects for each strain level. */
    private static void apply(ServerPlayer player, int level) {
        if (level == 1) {
            effect(player, MobEffects.CONFUSION, 8, 0);
        } else if (level == 2) {
            effect(player, MobEffects.WEAKNESS, 20, 0);
            effect(player, MobEffects.MOVEMENT_SLOWDOWN, 20, 0);
        } else if (level == 3) {
            effect(player, MobEffects.CONFUSION, 10, 0);
            effect(player, MobEffects.WEAKNESS, 30, 1);
            effect(player, MobEffects.MOVEMENT_SLOWDOWN, 30, 1);
        }
    }

    /**
     * Twenty ticks per second, so 30 seconds lasts 600 ticks. Amplifier 1 is level II.
     */
    private static void effect(ServerPlayer player, Holder<MobEffect> effect, int seconds, int amplifier) {
        player.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier));
    }

    // Strain is timed on the overworld clock.
    private static long now(ServerPlayer player) {
        // One clock for every dimension keeps stamps comparable after the player changes
        // dimension.
        return player.server.overworld().getGameTime();
    }
}

package dev.zendera.warpways.strain;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.registry.WarpwaysItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

/**
 * The cost of a passage: strain for the traveller, reduced while an aethyric
 * ward is carried, and - for passages on volatile fuel - corruption that the
 * ward does not reduce.
 */
public final class PassageToll {

    private PassageToll() {
    }

    /** Levies the toll for one passage. */
    public static void apply(ServerPlayer player, int passageStrain, boolean volatileFuel) {
        // The warpstone surcharge is added before the ward is applied, so the ward reduces it too.
        int base = passageStrain + (volatileFuel ? WarpwaysServerConfig.warpstoneStrain() : 0);
        // A ward anywhere in the inventory counts. Only a count above zero matters.
        boolean warded = player.getInventory().countItem(WarpwaysItems.AETHYRIC_WARD.get()) > 0;
        StrainService.afterPassage(player, base, warded ? WarpwaysServerConfig.wardReduction() : 0.0);
        // Corruption is levied even when strain is disabled or the player is creative, because
        // those checks live only in afterPassage.
        if (volatileFuel) {
            corrupt(player);
        }
    }

    private static void corrupt(ServerPlayer player) {
        Scoreboard scoreboard = player.getScoreboard();
        Objective objective = scoreboard.getObjective(WarpwaysServerConfig.corruptionObjective());
        // A missing objective means no corruption. Read-only criteria cannot be written, so they
        // are skipped.
        if (objective != null && !objective.getCriteria().isReadOnly()) {
            scoreboard.getOrCreatePlayerScore(player, objective).add(WarpwaysServerConfig.corruptionAmount());
        }
    }
}

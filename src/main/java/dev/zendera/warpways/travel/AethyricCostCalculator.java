/*
 * Turns travel facts and configured settings into a shard cost without touching game state.
 */
package dev.zendera.warpways.travel;

/** Pure distance-to-shards maths. */
public final class AethyricCostCalculator {

    private AethyricCostCalculator() {
    }

    /** Returns the full shard cost, or 0 when the travel is free. */
    public static int cost(CostInput input, CostSettings settings) {
        if (!settings.enabled() || !input.player()) return 0;
        if (input.creative() && settings.creativeBypass()) return 0;
        if (input.scroll() && !settings.chargeScrolls()) return 0;
        if (input.warpPlate() && !settings.chargeWarpPlates()) return 0;
        if (input.interdimensional()) return settings.interdimensional();
        // Uses horizontal distance only, truncated; dx 300 and dz 400 with blocksPerExtra 100 give
        // 5.
        long extra = (long) (Math.hypot(input.dx(), input.dz()) / settings.blocksPerExtra());
        // Base 2 plus 5 is 7, capped at a maxSameDimension of 6.
        return (int) Math.min(settings.maxSameDimension(), settings.base() + extra);
    }
}

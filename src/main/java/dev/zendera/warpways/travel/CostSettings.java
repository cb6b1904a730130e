package dev.zendera.warpways.travel;

/** The configured inputs to the shard cost, as plain values. */
public record CostSettings(boolean enabled, int base, int blocksPerExtra, int maxSameDimension,
                           int interdimensional, boolean creativeBypass, boolean chargeScrolls,
                           boolean chargeWarpPlates) {
}

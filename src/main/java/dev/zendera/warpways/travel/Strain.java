package dev.zendera.warpways.travel;

/**
 * Warp strain as pure arithmetic so the decay-on-access can be tested with
 * explicit clocks. Whole intervals elapse, the remainder waits in
 * {@link #since}. A future-dated attachment keeps its amount and restarts its
 * clock at now.
 */
public record Strain(int amount, long since) {

    public static final Strain NONE = new Strain(0, 0L);

    public Strain decayed(long now, int intervalTicks, int amountPerInterval) {
        long elapsed = now - since;
        // A negative amount is normalised to 0. A future stamp keeps its amount and restarts at
        // now.
        if (elapsed < 0 || amount <= 0) {
            return new Strain(Math.max(0, amount), now);
        }
        // intervalTicks must be positive, because zero divides by zero.
        long intervals = elapsed / intervalTicks;
        // No int overflow: at most amount intervals are ever written off.
        long decay = Math.min(intervals, amount) * amountPerInterval;
        int removed = (int) Math.min(amount, decay);
        return new Strain(amount - removed, since + intervals * intervalTicks);
    }

    /** Strain a passage adds, after attributes and ward shaping, floored at zero. */
    public static int gain(int base, double multiplier, double wardReduction) {
        // Base 10, multiplier 1.5 and ward 0.4 give 9. Rounding is half up. A ward reduction above
        // 1 gives 0.
        return (int) Math.max(0L, Math.round(base * multiplier * (1.0 - wardReduction)));
    }

    /** Bands are half-open and ordered: 0 clean, 1 mild, 2 moderate, 3 severe. */
    public static int level(int amount, int mild, int moderate, int severe) {
        // Checked from severe downward; the thresholds must satisfy mild ≤ moderate ≤ severe.
        if (amount >= severe) return 3;
        if (amount >= moderate) return 2;
        if (amount >= mild) return 1;
        return 0;
    }
}

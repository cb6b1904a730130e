/*
 * Defines the server config, a single ModConfigSpec, and exposes its values through static
 * getters. The getters read live values on each call. Static initializers run in textual order, so
 * the static blocks between field groups open and close the sections (travel, strain, warpstone,
 * ward, random_travel). Each value is defined inside the section that is open at that point.
 * Moving a field across a static block moves its key to another section.
 */
package dev.zendera.warpways.config;

import dev.zendera.warpways.travel.CostSettings;
import dev.zendera.warpways.travel.Strain;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class WarpwaysServerConfig {
    /**
     * Every value below is defined on this one builder, and SPEC is built from it last.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static {
        // Opens the "travel" section; it stays open until the pop in the next static block.
        BUILDER.push("travel");
    }

    private static final ModConfigSpec.BooleanValue ENABLE_COST = BUILDER
            .comment("Charge Aethyric Shards for Waystones travel.")
            .define("enable_aethyric_cost", true);

    private static final ModConfigSpec.IntValue BASE_COST = BUILDER
            .comment("Shards for any journey within one dimension.")
            .defineInRange("base_shard_cost", 1, 0, 1000);

    /**
     * The lower bound of 1 keeps this value from being zero.
     */
    private static final ModConfigSpec.IntValue BLOCKS_PER_EXTRA = BUILDER
            .comment("One more shard for every this many blocks of horizontal distance.")
            .defineInRange("blocks_per_extra_shard", 5000, 1, Integer.MAX_VALUE);

    /**
     * Limits the cost of a journey within one dimension.
     */
    private static final ModConfigSpec.IntValue MAX_SAME_DIMENSION = BUILDER
            .defineInRange("max_same_dimension_cost", 5, 0, 1000);

    private static final ModConfigSpec.BooleanValue ALLOW_INTERDIMENSIONAL = BUILDER
            .comment("Applies to everyone, creative players and scrolls included, even when shard costs are disabled.")
            .define("allow_interdimensional_travel", false);

    private static final ModConfigSpec.IntValue INTERDIMENSIONAL_COST = BUILDER
            .defineInRange("interdimensional_shard_cost", 4, 0, 1000);

    private static final ModConfigSpec.BooleanValue CREATIVE_BYPASS = BUILDER
            .define("creative_bypass", true);

    private static final ModConfigSpec.BooleanValue CHARGE_SCROLLS = BUILDER
            .comment("Also charge for scrolls (items in the warpways:free_travel tag).")
            .define("charge_scroll_travel", false);

    private static final ModConfigSpec.BooleanValue CHARGE_WARP_PLATES = BUILDER
            .define("charge_warp_plates", true);

    private static final ModConfigSpec.BooleanValue CHARGE_WITHOUT_RULE = BUILDER
            .comment("Charge even when the Waystones warpRequirements have no warpways:aethyric_cost() rule.",
                    "Set to false if you add that rule with conditions and want everything else to stay free.")
            .define("charge_without_waystones_rule", true);

    static {
        // Closes "travel" and opens "strain"; pop and push must stay paired so each section nests
        // at the top level.
        BUILDER.pop().push("strain");
    }

    private static final ModConfigSpec.BooleanValue ENABLE_STRAIN = BUILDER
            .comment("Waystones travel builds up temporary Aethyric Strain.")
            .define("enable_strain", true);

    private static final ModConfigSpec.IntValue PASSAGE_STRAIN = BUILDER
            .defineInRange("stable_passage_strain", 5, 0, 1000);

    private static final ModConfigSpec.IntValue INTERDIMENSIONAL_STRAIN = BUILDER
            .defineInRange("interdimensional_passage_strain", 15, 0, 1000);

    /**
     * Stored in seconds; decayIntervalTicks converts it.
     */
    private static final ModConfigSpec.IntValue DECAY_SECONDS = BUILDER
            .defineInRange("strain_decay_interval_seconds", 30, 1, 86400);

    private static final ModConfigSpec.IntValue DECAY_AMOUNT = BUILDER
            .defineInRange("strain_decay_amount", 1, 0, 1000);

    /**
     * MILD, MODERATE and SEVERE are passed to Strain.level in that order by strainLevel.
     */
    private static final ModConfigSpec.IntValue MILD = BUILDER
            .comment("Nausea from this much strain.")
            .defineInRange("mild_threshold", 40, 1, 100000);

    private static final ModConfigSpec.IntValue MODERATE = BUILDER
            .comment("Weakness and slowness from this much strain.")
            .defineInRange("moderate_threshold", 80, 1, 100000);

    private static final ModConfigSpec.IntValue SEVERE = BUILDER
            .defineInRange("severe_threshold", 120, 1, 100000);

    private static final ModConfigSpec.IntValue MAX_STRAIN = BUILDER
            .defineInRange("max_strain", 200, 1, 100000);

    /**
     * A fraction from 0 to 1; for example, 0.25 keeps a quarter of the strain.
     */
    private static final ModConfigSpec.DoubleValue DEATH_KEPT = BUILDER
            .comment("Part of the strain that survives death.")
            .defineInRange("death_strain_kept", 0.25, 0.0, 1.0);

    static {
        BUILDER.pop().push("warpstone");
    }

    private static final ModConfigSpec.BooleanValue ENABLE_WARPSTONE = BUILDER
            .comment("One warpways:volatile_fuel item in the offhand pays for a whole journey instead of shards.")
            .define("enable_warpstone_substitution", true);

    private static final ModConfigSpec.IntValue WARPSTONE_STRAIN = BUILDER
            .comment("Strain added on top of the passage when volatile fuel paid.")
            .defineInRange("warpstone_extra_strain", 25, 0, 1000);

    /**
     * The config comment says an empty string turns this off; the default names an objective.
     */
    private static final ModConfigSpec.ConfigValue<String> CORRUPTION_OBJECTIVE = BUILDER
            .comment("Scoreboard objective raised by volatile travel, only if it already exists. Empty to disable.")
            .define("corruption_objective", "corruption");

    private static final ModConfigSpec.IntValue CORRUPTION_AMOUNT = BUILDER
            .defineInRange("corruption_per_journey", 1, 0, 1000);

    static {
        BUILDER.pop().push("ward");
    }

    private static final ModConfigSpec.BooleanValue ENABLE_WARD = BUILDER
            .define("enable_aethyric_ward", true);

    /**
     * The upper bound of 0.9 means a ward can never remove all of the gained strain.
     */
    private static final ModConfigSpec.DoubleValue WARD_REDUCTION = BUILDER
            .comment("Part of the gained strain a carried Aethyric Ward removes. Wards do not stack.")
            .defineInRange("ward_strain_reduction", 0.5, 0.0, 0.9);

    static {
        BUILDER.pop().push("random_travel");
    }

    private static final ModConfigSpec.BooleanValue ENABLE_RANDOM = BUILDER
            .comment("A \"Random destination\" button in the menu of a waystone block: a passage to a random safe spot",
                    "in the wild of the same world (not the Nether or the End). Costs shards and builds strain like a passage.")
            .define("enable_random_travel", true);

    private static final ModConfigSpec.IntValue RANDOM_COST = BUILDER
            .comment("Shards per random passage, unless enable_aethyric_cost is false or a creative player travels.")
            .defineInRange("random_travel_shard_cost", 1, 0, 1000);

    /**
     * Both distance bounds accept any value from 0 to 30,000,000 and are checked separately.
     */
    private static final ModConfigSpec.IntValue RANDOM_MIN = BUILDER
            .comment("Distance from world spawn, in blocks.")
            .defineInRange("random_min_distance", 500, 0, 30_000_000);

    private static final ModConfigSpec.IntValue RANDOM_MAX = BUILDER
            .defineInRange("random_max_distance", 25000, 0, 30_000_000);

    /**
     * Closes "random_travel" and builds the spec. It must be declared after every value so that
     * all of them are defined on the builder before build().
     */
    public static final ModConfigSpec SPEC = BUILDER.pop().build();

    private WarpwaysServerConfig() {
    }

    /**
     * Builds a new CostSettings from the values as they are at call time, in constructor argument
     * order. Callers get a snapshot that won't follow later config reloads.
     */
    public static CostSettings costSettings() {
        return new CostSettings(
                ENABLE_COST.get(),
                BASE_COST.get(),
                BLOCKS_PER_EXTRA.get(),
                MAX_SAME_DIMENSION.get(),
                INTERDIMENSIONAL_COST.get(),
                CREATIVE_BYPASS.get(),
                CHARGE_SCROLLS.get(),
                CHARGE_WARP_PLATES.get());
    }

    public static boolean strainEnabled() {
        return ENABLE_STRAIN.get();
    }

    /**
     * Chooses between the two per-passage strain amounts; for example, the defaults give 15 across
     * dimensions and 5 otherwise.
     */
    public static int passageStrain(boolean interdimensional) {
        return interdimensional ? INTERDIMENSIONAL_STRAIN.get() : PASSAGE_STRAIN.get();
    }

    /**
     * Converts at 20 ticks per second, so the default 30 s becomes 600 ticks. The maximum, 86,400
     * × 20 = 1,728,000, fits in an int.
     */
    public static int decayIntervalTicks() {
        return DECAY_SECONDS.get() * 20;
    }

    public static int decayAmount() {
        return DECAY_AMOUNT.get();
    }

    /**
     * Maps a strain amount to a level with the three configured thresholds.
     */
    public static int strainLevel(int amount) {
        return Strain.level(amount, MILD.get(), MODERATE.get(), SEVERE.get());
    }

    public static int maxStrain() {
        return MAX_STRAIN.get();
    }

    public static double deathStrainKept() {
        return DEATH_KEPT.get();
    }

    public static boolean warpstoneEnabled() {
        return ENABLE_WARPSTONE.get();
    }

    public static int warpstoneStrain() {
        return WARPSTONE_STRAIN.get();
    }

    public static String corruptionObjective() {
        return CORRUPTION_OBJECTIVE.get();
    }

    public static int corruptionAmount() {
        return CORRUPTION_AMOUNT.get();
    }

    /**
     * Folds the enable flag into the value. A disabled ward reads as a reduction of 0.0; with the
     * default it reads as 0.5, halving the gained strain.
     */
    public static double wardReduction() {
        return ENABLE_WARD.get() ? WARD_REDUCTION.get() : 0.0;
    }

    public static boolean allowInterdimensional() {
        return ALLOW_INTERDIMENSIONAL.get();
    }

    public static boolean randomTravelEnabled() {
        return ENABLE_RANDOM.get();
    }

    public static int randomCost() {
        return RANDOM_COST.get();
    }

    public static int randomMinDistance() {
        return RANDOM_MIN.get();
    }

    public static int randomMaxDistance() {
        return RANDOM_MAX.get();
    }

    public static boolean chargeWithoutRule() {
        return CHARGE_WITHOUT_RULE.get();
    }
}

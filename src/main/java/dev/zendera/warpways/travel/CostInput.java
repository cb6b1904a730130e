/*
 * Travel facts for AethyricCostCalculator: horizontal offsets and exemption flags.
 */
package dev.zendera.warpways.travel;

public record CostInput(double dx, double dz, boolean interdimensional, boolean player,
                        boolean creative, boolean scroll, boolean warpPlate) {
}

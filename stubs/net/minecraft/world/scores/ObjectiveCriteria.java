// Stand-in for Minecraft's ObjectiveCriteria: read-only criteria are kept by the game, not written by commands or mods.
package net.minecraft.world.scores;

public record ObjectiveCriteria(String name, boolean isReadOnly) {
}

// Stand-in for Minecraft's CreativeModeTab: the type of a creative tab's key.
package net.minecraft.world.item;

public final class CreativeModeTab {
    private CreativeModeTab() {
    }
}

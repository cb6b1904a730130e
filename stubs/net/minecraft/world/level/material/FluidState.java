// Stand-in for Minecraft's FluidState: only whether there is fluid.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
}

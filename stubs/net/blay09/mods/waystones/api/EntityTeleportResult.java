// Stand-in for the Waystones mod's EntityTeleportResult: whether one entity of a warp was moved.
package net.blay09.mods.waystones.api;

import net.minecraft.world.entity.Entity;

public record EntityTeleportResult(Entity entity, boolean isSuccessful) {
}

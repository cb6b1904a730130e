// Stand-in for the Waystones mod's BuildWaystoneSelectionMenuEvent: the destinations of a menu, open to change.
package net.blay09.mods.waystones.api.event;

import java.util.List;

import net.blay09.mods.waystones.api.Waystone;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record BuildWaystoneSelectionMenuEvent(Player getPlayer, ItemStack getWarpItem, List<Waystone> getWaystones) {
}

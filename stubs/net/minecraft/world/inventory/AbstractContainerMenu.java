// Stand-in for Minecraft's AbstractContainerMenu: a menu a player has open.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public abstract boolean stillValid(Player player);
}

// Stand-in for the Waystones mod's selection menu: its source waystone (none for a warp item) and its destinations,
// built through BuildWaystoneSelectionMenuEvent; valid while its player is near the source.
package net.blay09.mods.waystones.menu;

import java.util.ArrayList;
import java.util.List;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.WaystonesAPI;
import net.blay09.mods.waystones.api.event.BuildWaystoneSelectionMenuEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class WaystoneSelectionMenu extends AbstractContainerMenu {
    private final Waystone waystoneFrom;
    private final List<Waystone> waystones;

    public WaystoneSelectionMenu(Player player, Waystone waystoneFrom, ItemStack warpItem) {
        this.waystoneFrom = waystoneFrom;
        // Offers every waystone but the source; in the Waystones mod the list holds only waystones
        // the player has activated, plus global ones.
        List<Waystone> list = new ArrayList<>(WaystonesAPI.WAYSTONES);
        list.remove(waystoneFrom);
        this.waystones = Balm.getEvents().fireEvent(new BuildWaystoneSelectionMenuEvent(player, warpItem, list)).getWaystones();
    }

    public Waystone getWaystoneFrom() {
        return waystoneFrom;
    }

    public List<Waystone> getWaystones() {
        return waystones;
    }

    @Override
    public boolean stillValid(Player player) {
        if (waystoneFrom == null) {
            return true;
        }
        double dx = player.getX() - (waystoneFrom.getPos().getX() + 0.5);
        double dz = player.getZ() - (waystoneFrom.getPos().getZ() + 0.5);
        return player.level().dimension().equals(waystoneFrom.getDimension()) && dx * dx + dz * dz <= 64;
    }
}

// Stand-in for the Waystones mod's selection screen: its menu and where it sits.
package net.blay09.mods.waystones.client.gui.screen;

import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.client.gui.screens.Screen;

public record WaystoneSelectionScreen(WaystoneSelectionMenu getMenu, int getGuiLeft, int getGuiTop, int getXSize,
                                      int getYSize) implements Screen {
}

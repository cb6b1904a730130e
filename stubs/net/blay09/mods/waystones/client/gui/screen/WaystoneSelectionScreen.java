// Stand-in for the Waystones mod's selection screen: its menu and where it sits.
package net.blay09.mods.waystones.client.gui.screen;

import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.client.gui.screens.Screen;

public class WaystoneSelectionScreen extends Screen {
    private final WaystoneSelectionMenu menu;
    private final int guiLeft;
    private final int guiTop;
    private final int xSize;
    private final int ySize;

    public WaystoneSelectionScreen(WaystoneSelectionMenu menu, int guiLeft, int guiTop, int xSize, int ySize) {
        this.menu = menu;
        this.guiLeft = guiLeft;
        this.guiTop = guiTop;
        this.xSize = xSize;
        this.ySize = ySize;
    }

    public WaystoneSelectionMenu getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        return guiLeft;
    }

    public int getGuiTop() {
        return guiTop;
    }

    public int getXSize() {
        return xSize;
    }

    public int getYSize() {
        return ySize;
    }
}

/*
 * Adds a "Random destination" button to the Waystones selection screen when the screen is built.
 * The button sends the singleton random-travel payload to the server. It is added only when the
 * menu was opened from a waystone, the server has the payload channel and random travel is
 * enabled.
 */
package dev.zendera.warpways.client;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.net.RandomTravelPayload;

import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreen;
import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

final class RandomTravelButton {
    private static final int WIDTH = 160;
    private static final int HEIGHT = 16;

    private RandomTravelButton() {
    }

    /**
     * Runs after every screen init, so the type check below filters out all screens except the
     * Waystones selection screen.
     */
    static void onInit(ScreenEvent.Init.Post event) {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (!(event.getScreen() instanceof WaystoneSelectionScreen screen)) {
            return;
        }
        WaystoneSelectionMenu menu = screen.getMenu();

        // A null source waystone means the menu was opened some other way than from a waystone
        // block. Checking hasChannel stops a packet being sent to a server that never registered
        // the payload.
        if (menu.getWaystoneFrom() == null
                || connection == null
                || !connection.hasChannel(RandomTravelPayload.TYPE)
                || !WarpwaysServerConfig.randomTravelEnabled()) {
            return;
        }

        // The label shows 0 when shard costs are off, even if random_travel_shard_cost is set.
        int cost = WarpwaysServerConfig.costSettings().enabled() ? WarpwaysServerConfig.randomCost() : 0;
        // Centres the button under the menu panel and puts it 2 pixels below the panel's bottom
        // edge. For example, with guiLeft 100 and xSize 200, x = 100 + (200 - 160) / 2 = 120.
        int x = screen.getGuiLeft() + (screen.getXSize() - WIDTH) / 2;
        int y = screen.getGuiTop() + screen.getYSize() + 2;

        Button button = Button.builder(
                        Component.translatable("warpways.button.random", cost),
                        b -> PacketDistributor.sendToServer(RandomTravelPayload.INSTANCE))
                .bounds(x, y, WIDTH, HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("warpways.button.random.tooltip")))
                .build();

        event.addListener(button);
    }
}

// Stand-in for Minecraft's client: its font and its connection, null when not connected.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    private ClientPacketListener connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /**
     * Minecraft's client has no such setter; its connection comes from joining a server.
     */
    public void setConnection(ClientPacketListener connection) {
        this.connection = connection;
    }
}

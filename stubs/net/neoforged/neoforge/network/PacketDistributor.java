// Stand-in for NeoForge's PacketDistributor: sends a payload over the client's connection to its server player.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        // Handled at once here; NeoForge sends it over the network.
        PayloadRegistrar.receive(payload, Minecraft.getInstance().getConnection().player());
    }
}

// Stand-in for Minecraft's client connection: the server player it plays as and the channels its server has.
package net.minecraft.client.multiplayer;

import java.util.Set;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(ServerPlayer player, Set<ResourceLocation> channels) {
    public boolean hasChannel(CustomPacketPayload.Type<?> type) {
        return channels.contains(type.id());
    }
}

// Stand-in for NeoForge's PayloadRegistrar: keeps each server-bound channel's codec and handler, and receives
// payloads on them.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    private static final Map<ResourceLocation, Channel<?>> CHANNELS = new HashMap<>();

    public PayloadRegistrar optional() {
        // Sets no flag here; NeoForge's marks the payloads registered through it as optional.
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A repeated channel id replaces the old one here, where NeoForge rejects the duplicate.
        CHANNELS.put(type.id(), new Channel<>(codec, handler));
        return this;
    }

    /** The channels the server has. */
    public static Set<ResourceLocation> channels() {
        return Set.copyOf(CHANNELS.keySet());
    }

    /** Writes the payload with its channel's codec, reads it back and runs the handler for the sender. */
    public static void receive(CustomPacketPayload payload, Player sender) {
        CHANNELS.get(payload.type().id()).receive(payload, sender);
    }

    private record Channel<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        void receive(CustomPacketPayload payload, Player sender) {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            handler.handle(codec.decode(buffer), () -> sender);
        }
    }
}

package dev.zendera.warpways.net;

import dev.zendera.warpways.Warpways;
import dev.zendera.warpways.travel.RandomTravel;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-to-server request to send the player to a random spot, costing
 * shards. The server checks every condition itself and sends the refusal
 * reason back when one of them fails.
 */
public enum RandomTravelPayload implements CustomPacketPayload {

    INSTANCE;

    public static final Type<RandomTravelPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(Warpways.MODID, "random_travel"));

    /**
     * The payload has no fields, so nothing is written on the wire and every decode yields
     * INSTANCE.
     */
    private static final StreamCodec<ByteBuf, RandomTravelPayload> CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<RandomTravelPayload> type() {
        return TYPE;
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        // optional() lets a client without this channel still connect. The result of travel is
        // dropped because travel sends any refusal message to the player itself.
        event.registrar("1").optional().playToServer(TYPE, CODEC, (RandomTravelPayload payload, IPayloadContext context) -> {
            Player player = context.player();
            // This guard passes only for server-side players, so travel never sees a client
            // player.
            if (player instanceof ServerPlayer serverPlayer) {
                RandomTravel.travel(serverPlayer);
            }
        });
    }
}

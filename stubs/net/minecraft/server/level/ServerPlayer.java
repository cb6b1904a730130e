// Stand-in for Minecraft's ServerPlayer: a player on the server, with its messages and effects.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Scoreboard;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    /** System messages, in the order they were sent. */
    public final List<Component> messages = new ArrayList<>();

    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.server = level.getServer();
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // This replaces any earlier instance outright and always reports success, while Minecraft
        // merges with a running effect and can refuse one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect);
    }

    public Scoreboard getScoreboard() {
        return server.getScoreboard();
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        // The rotation arguments are ignored here.
        moveTo(level, x, y, z);
    }
}

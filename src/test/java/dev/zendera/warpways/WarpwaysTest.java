/*
 * Gives every test a known world. It boots the mod (a no-op after the first boot in the JVM) and
 * loads a default config into a new temporary world. It clears the global Waystones requirement
 * and waystone lists, then builds a new server, a waystone at x 0 (home), one at x 12000 (far),
 * and a player holding 10 shards. The helpers let tests reload config mid-test, make more
 * waystones and players, count shards, warp, and read chat messages.
 */
package dev.zendera.warpways;

import static example.WarpwaysExample.boot;
import static example.WarpwaysExample.loadServerConfig;
import static example.WarpwaysExample.newServer;

import dev.zendera.warpways.registry.WarpwaysItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.WaystoneTypes;
import net.blay09.mods.waystones.api.WaystonesAPI;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.BeforeEach;

/** A booted mod, default config, and a world with a player beside a waystone at 0, 0 and one 12,000 blocks east. */
public abstract class WarpwaysTest {
    protected MinecraftServer server;
    protected Waystone home;
    protected Waystone far;
    protected ServerPlayer player;

    @BeforeEach
    void world() throws IOException {
        boot();
        // Every test starts from defaults. A test that needs other settings calls config again
        // with its own TOML.
        config("");
        // These Waystones lists are static, so without clearing them one test's rules or waystones
        // would carry into the next.
        WaystonesAPI.WARP_REQUIREMENTS.clear();
        WaystonesAPI.WAYSTONES.clear();
        server = newServer();
        home = waystone(Level.OVERWORLD, 0);
        far = waystone(Level.OVERWORLD, 12000);
        player = player(10);
    }

    /** Loads the server config of a new world whose file holds the given TOML, or none when it is empty. */
    protected static Path config(String toml) throws IOException {
        // Each call gets a new directory, so no file from an earlier call is ever read.
        Path world = Files.createTempDirectory("world");
        // With empty TOML no file is written, and loading creates one holding every default.
        if (!toml.isEmpty()) {
            Files.createDirectories(world.resolve("serverconfig"));
            Files.writeString(world.resolve("serverconfig/warpways-server.toml"), toml);
        }
        loadServerConfig(world);
        return world;
    }

    protected static Waystone waystone(ResourceKey<Level> dimension, int x) {
        // Every waystone sits at y 60 and z 0, so only the dimension and x vary.
        return new Waystone(dimension, new BlockPos(x, 60, 0), WaystoneTypes.WAYSTONE, true);
    }

    protected ServerPlayer player(int shards) {
        // The player is built in the current server's overworld. A test that replaces server gets
        // its later players in the new world.
        ServerPlayer created = new ServerPlayer(server.overworld(), 0.5, 60, 1.5);
        created.getInventory().add(new ItemStack(WarpwaysItems.AETHYRIC_SHARD.get(), shards));
        return created;
    }

    protected static int shards(Player player) {
        return player.getInventory().countItem(WarpwaysItems.AETHYRIC_SHARD.get());
    }

    protected static void warp(Entity entity, Waystone from, Waystone to, ItemStack warpItem) {
        // Pass a scroll as warpItem and null as from to model scroll travel, as WarpTest does.
        WaystonesAPI.teleport(new WaystoneTeleportContext(entity, from, to, warpItem));
    }

    protected static List<String> messages(ServerPlayer player) {
        return player.messages.stream().map(Component::getString).toList();
    }
}

/*
 * Tests the random destination button in the waystone menu. press opens the menu at a waystone at
 * x 0 in the traveller's own dimension, presses the first button, and returns the chat messages.
 * The tests cover a successful trip, when the button appears, the reasons a trip is refused, menus
 * that are closed or out of date, and the RandomTravel helpers findSpot, isSafe and cost.
 */
package dev.zendera.warpways.travel;

import static example.WarpwaysExample.openMenu;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zendera.warpways.WarpwaysTest;
import dev.zendera.warpways.net.RandomTravelPayload;
import dev.zendera.warpways.strain.StrainService;

import example.WarpwaysExample;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class RandomTravelTest extends WarpwaysTest {
    private List<String> press(ServerPlayer traveller) {
        // The waystone is placed in the traveller's dimension, so nether and end players get a
        // menu there.
        openMenu(traveller, waystone(traveller.level().dimension(), 0), PayloadRegistrar.channels()).getFirst().press();
        return messages(traveller);
    }

    @Test
    void buttonSendsThePlayerToDryLandInTheWild() {
        ServerPlayer traveller = player(2);
        assertEquals("Random destination (1 shards)", openMenu(traveller, home, PayloadRegistrar.channels())
                .getFirst().message().getString());
        assertEquals(List.of(), press(traveller));
        double distance = Math.hypot(traveller.getX(), traveller.getZ());
        // Landing east follows from newServer putting ocean west of x 0. The distance must lie
        // between 499 and 25001 blocks from the origin.
        assertTrue(traveller.getX() > 0 && distance >= 499 && distance <= 25001, "at " + distance);
        assertTrue(RandomTravel.isSafe(server.overworld(), traveller.blockPosition()));
        // The trip costs 1 shard (2 → 1), adds 5 strain, and closes the menu.
        assertEquals(List.of(1, 5), List.of(shards(traveller), StrainService.current(traveller)));
        assertNull(traveller.containerMenu);
    }

    @Test
    void buttonOnlyAtAWaystoneOverTheChannelWhenEnabled() throws Exception {
        // No button appears without a waystone, without the channel, or with random travel
        // disabled. A payload sent directly is refused with a message.
        assertEquals(0, openMenu(player, null, PayloadRegistrar.channels()).size());
        assertEquals(0, openMenu(player, home, Set.of()).size());
        config("[random_travel]\nenable_random_travel = false");
        assertEquals(0, openMenu(player, home, PayloadRegistrar.channels()).size());
        PacketDistributor.sendToServer(RandomTravelPayload.INSTANCE);
        assertEquals(List.of("Random travel is disabled."), messages(player));
    }

    @Test
    void refusalsSayWhy() {
        // These players are created in the overworld and then moved. After server is replaced,
        // sailor is created in the all-ocean world and keeps its 2 shards because no spot is
        // found.
        ServerPlayer nether = player(2);
        nether.moveTo(server.getLevel(Level.NETHER), 0.5, 60, 1.5);
        ServerPlayer end = player(2);
        end.moveTo(server.getLevel(Level.END), 0.5, 60, 1.5);
        ServerPlayer poor = player(0);
        server = new MinecraftServer(new BiomeSource((x, z) -> WarpwaysExample.OCEAN));
        ServerPlayer sailor = player(2);
        assertEquals(List.of("Random travel needs a world with an open sky."), press(nether));
        assertEquals(List.of("Random travel needs a world with an open sky."), press(end));
        assertEquals(List.of("This journey costs 1 Aethyric Shards, but you carry 0."), press(poor));
        assertEquals(List.of("No safe destination was found; no shards were taken."), press(sailor));
        assertEquals(2, shards(sailor));
    }

    @Test
    void closedOrStaleMenuDoesNothing() {
        // A payload sent after the menu is closed does nothing. After the player moves to 50, 50,
        // away from the waystone at 0, a payload does nothing either: no shards are taken, no
        // message is sent, and x stays 50.
        openMenu(player, home, PayloadRegistrar.channels());
        player.closeContainer();
        PacketDistributor.sendToServer(RandomTravelPayload.INSTANCE);
        openMenu(player, home, PayloadRegistrar.channels());
        player.moveTo(player.level(), 50, 60, 50);
        PacketDistributor.sendToServer(RandomTravelPayload.INSTANCE);
        assertEquals(List.of(10, 0), List.of(shards(player), player.messages.size()));
        assertEquals(50, player.getX());
    }

    @Test
    void spotsAreOnSafeLandWithinTheBorder() {
        ServerLevel level = server.overworld();
        // In a 500–600 range a spot is found on the land side. A 600-block world border leaves
        // none.
        assertTrue(RandomTravel.findSpot(level, new RandomSource(), 500, 600).orElseThrow().getX() > 0);
        level.getWorldBorder().setSize(600);
        assertTrue(RandomTravel.findSpot(level, new RandomSource(), 500, 600).isEmpty());
        // Only the first of these three positions counts as safe.
        assertTrue(RandomTravel.isSafe(level, new BlockPos(700, 60, 0)));
        assertFalse(RandomTravel.isSafe(level, new BlockPos(700, 59, 0)));
        assertFalse(RandomTravel.isSafe(level, new BlockPos(-700, 63, 0)));
        // Random travel costs nothing for a creative player.
        player.getAbilities().instabuild = true;
        assertEquals(0, RandomTravel.cost(player));
    }
}

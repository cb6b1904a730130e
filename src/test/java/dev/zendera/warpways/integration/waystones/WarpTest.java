/*
 * Tests how waystone warps are paid for on the server. It covers shard costs taken across stacks,
 * refusals with messages, which travellers and waystone types travel free, volatile fuel (a
 * warpstone fragment in the off hand) that pays instead of shards while adding strain and a
 * corruption score, refunds when a warp fails, the dimension-crossing ban, the rider rule and
 * Waystones rule pricing. The last two tests call AethyricCostCalculator, ShardInventory.take and
 * ShardRequirement consume and rollback directly. holdFuel and typed build the off-hand fuel and
 * typed waystones.
 */
package dev.zendera.warpways.integration.waystones;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.zendera.warpways.WarpwaysTest;
import dev.zendera.warpways.registry.WarpwaysItems;
import dev.zendera.warpways.strain.StrainService;
import dev.zendera.warpways.travel.AethyricCostCalculator;
import dev.zendera.warpways.travel.CostInput;
import dev.zendera.warpways.travel.CostSettings;

import example.WarpwaysExample;

import java.util.List;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.WaystoneTypes;
import net.blay09.mods.waystones.api.WaystonesAPI;
import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ObjectiveCriteria;
import org.junit.jupiter.api.Test;

class WarpTest extends WarpwaysTest {
    /**
     * This replaces whatever is in the off hand.
     */
    private void holdFuel(ServerPlayer traveller, int count) {
        traveller.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(WarpwaysItems.WARPSTONE_FRAGMENT.get(), count));
    }

    /**
     * The source is given a type such as WARP_PORTAL or WARP_PLATE, because the type decides who
     * is charged.
     */
    private Waystone typed(int x, ResourceLocation type) {
        return new Waystone(Level.OVERWORLD, new BlockPos(x, 60, 0), type, true);
    }

    @Test
    void warpCostsShardsTakenAcrossStacks() {
        // Slot 5 gets 5 shards and slot 0 is cut to 5, so the 10 shards sit in two stacks. The
        // cost of 3 still leaves 7, and the player lands at far's x plus 0.5.
        player.getInventory().setItem(5, new ItemStack(WarpwaysItems.AETHYRIC_SHARD.get(), 5));
        player.getInventory().getItem(0).setCount(5);
        warp(player, home, far, ItemStack.EMPTY);
        assertEquals(7, shards(player));
        assertEquals(12000.5, player.getX());

        // A player with 1 shard cannot pay 3. The warp is cancelled, the player stays at x 0.5,
        // and the message gives both numbers.
        ServerPlayer poor = player(1);
        warp(poor, home, far, ItemStack.EMPTY);
        assertEquals(0.5, poor.getX());
        assertEquals(List.of("This journey costs 3 Aethyric Shards, but you carry 1."), messages(poor));
    }

    @Test
    void freeTravellersAndChargedItems() throws Exception {
        // By default a creative player, scroll travel with no source, and a warp portal are all
        // free. A warp plate costs 3. A non-player entity still warps.
        player.getAbilities().instabuild = true;
        warp(player, home, far, ItemStack.EMPTY);
        ServerPlayer scroll = player(10);
        warp(scroll, null, far, new ItemStack(WarpwaysExample.WARP_SCROLL));
        ServerPlayer portal = player(10);
        warp(portal, typed(0, WaystoneTypes.WARP_PORTAL), far, ItemStack.EMPTY);
        ServerPlayer plate = player(10);
        warp(plate, typed(0, WaystoneTypes.WARP_PLATE), far, ItemStack.EMPTY);
        Entity mob = new Entity(server.overworld(), 0.5, 60, 0.5);
        warp(mob, home, far, ItemStack.EMPTY);
        assertEquals(List.of(10, 10, 10, 7), List.of(shards(player), shards(scroll), shards(portal), shards(plate)));
        assertEquals(12000.5, mob.getX());

        // The new config charges scrolls and frees plates. The scroll traveller drops from 10 to
        // 7, and the plate traveller keeps 7.
        config("[travel]\ncharge_scroll_travel = true\ncharge_warp_plates = false");
        warp(scroll, null, home, new ItemStack(WarpwaysExample.WARP_SCROLL));
        warp(plate, typed(12000, WaystoneTypes.WARP_PLATE), home, ItemStack.EMPTY);
        assertEquals(List.of(7, 7), List.of(shards(scroll), shards(plate)));
    }

    @Test
    void volatileFuelPaysTheWholeJourney() throws Exception {
        // With 2 fragments held, the warp takes one fragment and no shards, adds 30 strain, and
        // adds 1 to the dummy corruption score.
        Objective corruption = server.getScoreboard().addObjective("corruption", new ObjectiveCriteria("dummy", false));
        holdFuel(player, 2);
        warp(player, home, far, ItemStack.EMPTY);
        assertEquals(10, shards(player));
        assertEquals(1, player.getOffhandItem().getCount());
        assertEquals(30, StrainService.current(player));
        assertEquals(1, server.getScoreboard().getOrCreatePlayerScore(player, corruption).get());

        // A read-only objective under the same name stays at 0 after another fuel warp.
        Objective readOnly = server.getScoreboard().addObjective("corruption", new ObjectiveCriteria("health", true));
        holdFuel(player, 1);
        warp(player, far, home, ItemStack.EMPTY);
        assertEquals(0, server.getScoreboard().getOrCreatePlayerScore(player, readOnly).get());

        // With substitution off, the fragment is ignored: shards drop 10 → 7 and the fragment
        // count stays 1.
        config("[warpstone]\nenable_warpstone_substitution = false");
        holdFuel(player, 1);
        warp(player, home, far, ItemStack.EMPTY);
        assertEquals(List.of(7, 1), List.of(shards(player), player.getOffhandItem().getCount()));
    }

    @Test
    void failedWarpRefundsOnce() throws Exception {
        // Crossings are allowed, so the warp is attempted. It fails because the target dimension
        // is not loaded, and the 3 shards it took come back.
        config("[travel]\nallow_interdimensional_travel = true");
        Waystone unloaded = waystone(ResourceKey.create("dimension", "warpways:unloaded"), 0);
        warp(player, home, unloaded, ItemStack.EMPTY);
        assertEquals(10, shards(player));
        // This requirement was never consumed, so rolling it back gives nothing.
        new ShardRequirement(4).rollback(player);
        assertEquals(10, shards(player));

        // A failed fuel warp also returns its fragment, so the count is still 1.
        holdFuel(player, 1);
        warp(player, home, unloaded, ItemStack.EMPTY);
        assertEquals(1, player.getOffhandItem().getCount());
    }

    @Test
    void crossingsAreBannedUnlessAllowed() throws Exception {
        // The crossing is refused even for a creative player, who would pay nothing. The player
        // stays in the overworld and gets the message.
        Waystone nether = waystone(Level.NETHER, 100);
        player.getAbilities().instabuild = true;
        warp(player, home, nether, ItemStack.EMPTY);
        assertEquals(Level.OVERWORLD, player.level().dimension());
        assertEquals(List.of("Waystones cannot carry you to another dimension."), messages(player));

        // Opened at home, the portal scroll lists only far, while the warp scroll also lists the
        // nether waystone. home never appears.
        WaystonesAPI.WAYSTONES.addAll(List.of(home, far, nether));
        assertEquals(List.of(far), new WaystoneSelectionMenu(player, home, new ItemStack(WarpwaysExample.PORTAL_SCROLL)).getWaystones());
        assertEquals(List.of(far, nether), new WaystoneSelectionMenu(player, home, new ItemStack(WarpwaysExample.WARP_SCROLL)).getWaystones());

        // Once crossings are allowed, a fresh traveller reaches the nether. The crossing costs 4
        // shards (10 → 6) and adds 15 strain.
        config("[travel]\nallow_interdimensional_travel = true");
        ServerPlayer traveller = player(10);
        warp(traveller, home, nether, ItemStack.EMPTY);
        assertEquals(Level.NETHER, traveller.level().dimension());
        assertEquals(6, shards(traveller));
        assertEquals(15, StrainService.current(traveller));
    }

    @Test
    void riderWhoWouldPayCancelsTheMountsWarp() {
        // The rider has no shards. Because the rider would have to pay, the horse's whole warp is
        // cancelled, and the message goes to the rider.
        Entity horse = new Entity(server.overworld(), 0.5, 60, 0.5);
        ServerPlayer rider = player(0);
        horse.getPassengers().add(rider);
        warp(horse, home, far, ItemStack.EMPTY);
        assertEquals(0.5, horse.getX());
        assertEquals(List.of("Dismount first: your passage would cost Aethyric Shards."), messages(rider));
    }

    @Test
    void waystonesRulePricesTheWarpOnce() throws Exception {
        // With the Waystones rule added, the warp is still charged only once: 3 shards, not 6.
        WaystonesAPI.WARP_REQUIREMENTS.add("warpways:aethyric_cost()");
        warp(player, home, far, ItemStack.EMPTY);
        assertEquals(7, shards(player));

        // With no rule and charging without the rule turned off, the warp back is free and
        // succeeds. Shards stay 7 and the player is back at x 0.5.
        config("[travel]\ncharge_without_waystones_rule = false");
        WaystonesAPI.WARP_REQUIREMENTS.clear();
        warp(player, far, home, ItemStack.EMPTY);
        assertEquals(7, shards(player));
        assertEquals(0.5, player.getX());
    }

    @Test
    void costRules() {
        // With these settings the first two journeys cost 3 and 5. Setting the third input flag
        // turns 5 into 4, and a false first settings flag makes the cost 0.
        CostSettings settings = new CostSettings(true, 1, 5000, 5, 4, true, false, true);
        assertEquals(3, AethyricCostCalculator.cost(new CostInput(9000, 9000, false, true, false, false, false), settings));
        assertEquals(5, AethyricCostCalculator.cost(new CostInput(0, 90000, false, true, false, false, false), settings));
        assertEquals(4, AethyricCostCalculator.cost(new CostInput(0, 90000, true, true, false, false, false), settings));
        assertEquals(0, AethyricCostCalculator.cost(new CostInput(0, 90000, false, true, false, false, false),
                new CostSettings(false, 1, 5000, 5, 4, true, false, true)));
    }

    @Test
    void takeIsAllOrNothingAndRefundGivesBackOnce() {
        // Asking for 11 when 10 are held fails and takes none.
        assertFalse(ShardInventory.take(player, 11));
        assertEquals(10, shards(player));
        ShardRequirement requirement = new ShardRequirement(4);
        // consume takes 4. The second rollback adds nothing, so the total returns to exactly 10.
        requirement.consume(player);
        assertEquals(6, shards(player));
        requirement.rollback(player);
        requirement.rollback(player);
        assertEquals(10, shards(player));

        // Here consume uses the fragment. The rollback still returns it after the off hand has
        // been swapped for a ward, so it lands elsewhere in the inventory and the shards stay 10.
        holdFuel(player, 1);
        requirement.consume(player);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(WarpwaysItems.AETHYRIC_WARD.get()));
        requirement.rollback(player);
        assertEquals(List.of(10, 1), List.of(shards(player),
                player.getInventory().countItem(WarpwaysItems.WARPSTONE_FRAGMENT.get())));
    }
}

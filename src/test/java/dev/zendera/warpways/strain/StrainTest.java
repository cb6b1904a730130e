/*
 * Tests Aethyric Strain with shard costs off, so passages are never refused for lack of shards.
 * passages warps back and forth between home and a waystone 100 blocks east, then returns the
 * traveller's strain. The tests cover the three strain levels with their effects and messages, the
 * ward and the multiplier attribute, creative and the off switch, decay over ticks, the share kept
 * through a death clone, saving in attachments, and the pure Strain arithmetic.
 */
package dev.zendera.warpways.strain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.zendera.warpways.WarpwaysTest;
import dev.zendera.warpways.registry.WarpwaysData;
import dev.zendera.warpways.registry.WarpwaysItems;
import dev.zendera.warpways.travel.Strain;

import java.util.List;

import net.blay09.mods.waystones.api.Waystone;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StrainTest extends WarpwaysTest {
    private Waystone near;

    @BeforeEach
    void freeTravel() throws Exception {
        // Cost is off here. Strain tests that change config must repeat enable_aethyric_cost =
        // false, since each config call replaces this one.
        config("[travel]\nenable_aethyric_cost = false");
        near = waystone(Level.OVERWORLD, 100);
    }

    private int passages(ServerPlayer traveller, int count) {
        for (int i = 0; i < count; i++) {
            // Even passages go home → near and odd ones go back, so after an even count the
            // traveller is at home again.
            warp(traveller, i % 2 == 0 ? home : near, i % 2 == 0 ? near : home, ItemStack.EMPTY);
        }
        return StrainService.current(traveller);
    }

    @Test
    void passagesBuildStrainThroughItsLevels() {
        // Each passage adds 5, so 8 passages reach 40 and confusion for 160 ticks. 80 brings
        // weakness and slowness at amplifier 0, and 120 brings weakness at amplifier 1. 20 more
        // passages would reach 220, but strain stops at 200. Exactly one message is sent per level
        // reached.
        assertEquals(40, passages(player, 8));
        assertEquals(new MobEffectInstance(MobEffects.CONFUSION, 160, 0), player.getEffect(MobEffects.CONFUSION));
        assertEquals(80, passages(player, 8));
        assertEquals(new MobEffectInstance(MobEffects.WEAKNESS, 400, 0), player.getEffect(MobEffects.WEAKNESS));
        assertEquals(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0), player.getEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(120, passages(player, 8));
        assertEquals(new MobEffectInstance(MobEffects.WEAKNESS, 600, 1), player.getEffect(MobEffects.WEAKNESS));
        assertEquals(200, passages(player, 20));
        assertEquals(List.of("Aethyric Strain builds up: your head spins.",
                "Aethyric Strain weighs on you: you feel weak and slow.",
                "Aethyric Strain overwhelms you: rest before travelling again."), messages(player));
    }

    @Test
    void wardMultiplierCreativeAndSwitchOff() throws Exception {
        // A passage adds 3 while a ward is carried, 10 with the multiplier at 2.0, and 0 in
        // creative. After strain is switched off, a further passage leaves the player's 3
        // unchanged.
        player.getInventory().add(new ItemStack(WarpwaysItems.AETHYRIC_WARD.get()));
        ServerPlayer doubled = player(0);
        doubled.setAttributeBaseValue(WarpwaysData.STRAIN_MULTIPLIER, 2.0);
        ServerPlayer creative = player(0);
        creative.getAbilities().instabuild = true;
        assertEquals(List.of(3, 10, 0), List.of(passages(player, 1), passages(doubled, 1), passages(creative, 1)));
        config("[travel]\nenable_aethyric_cost = false\n[strain]\nenable_strain = false");
        assertEquals(3, passages(player, 1));
    }

    @Test
    void strainDecaysWithTimeAndPartlySurvivesDeath() {
        passages(player, 1);
        // The 5 from one passage falls to 4 after 600 ticks.
        server.tick(600);
        assertEquals(4, StrainService.current(player));
        StrainService.set(player, 80);
        ServerPlayer respawned = player(0);
        // A death clone of a player at 80 strain starts the new player at 20.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        assertEquals(20, StrainService.current(respawned));
    }

    @Test
    void strainIsSavedWithThePlayer() {
        server.tick(1234);
        passages(player, 3);
        ServerPlayer loaded = player(0);
        loaded.loadAttachments(player.saveAttachments());
        // Three passages give 15. The second value is 1234, the server tick when the strain was
        // recorded, and both survive a save and load.
        assertEquals(new Strain(15, 1234), loaded.getData(WarpwaysData.STRAIN));
    }

    @Test
    void strainRules() {
        // 1500 ticks at 600 per step gives two steps of 1, so 10 → 8, and the stored time moves
        // only to 1200. A large step stops at 0. A time earlier than the stored one keeps the
        // value and resets the time to 50.
        assertEquals(new Strain(8, 1200), new Strain(10, 0).decayed(1500, 600, 1));
        assertEquals(new Strain(0, 1200), new Strain(1, 0).decayed(1200, 600, 5));
        assertEquals(new Strain(10, 50), new Strain(10, 100).decayed(50, 600, 1));
        assertEquals(List.of(9, 0), List.of(Strain.gain(10, 1.5, 0.4), Strain.gain(10, 1.0, 1.5)));
        // The level is the number of thresholds reached: 39 is level 0, 40 is level 1, 119 is
        // level 2, and 500 is level 3.
        assertEquals(List.of(0, 1, 2, 3), List.of(Strain.level(39, 40, 80, 120), Strain.level(40, 40, 80, 120),
                Strain.level(119, 40, 80, 120), Strain.level(500, 40, 80, 120)));
    }
}

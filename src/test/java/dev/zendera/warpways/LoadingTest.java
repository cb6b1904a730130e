/*
 * Checks what booting the mod produced, inside the default world from WarpwaysTest: the
 * ingredients tab entries, the strain attribute default, the random travel channel, the
 * requirement renderer, the menu button and a paid warp. The second test reads the config file
 * written with defaults, edits two values, and reloads it.
 */
package dev.zendera.warpways;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.integration.waystones.ShardRequirement;
import dev.zendera.warpways.registry.WarpwaysData;
import dev.zendera.warpways.registry.WarpwaysItems;

import example.WarpwaysExample;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.blay09.mods.waystones.api.client.WaystonesClientAPI;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class LoadingTest extends WarpwaysTest {
    @Test
    void modLoadsItsItemsAttributeChannelAndHooks() {
        // Both the items and their order in the INGREDIENTS tab are checked.
        assertEquals(List.of(WarpwaysItems.AETHYRIC_SHARD.get(), WarpwaysItems.WARPSTONE_FRAGMENT.get(),
                WarpwaysItems.AETHYRIC_WARD.get()), WarpwaysExample.ingredients());
        assertEquals(1.0, player.getAttributeValue(WarpwaysData.STRAIN_MULTIPLIER));
        assertTrue(PayloadRegistrar.channels().contains(ResourceLocation.parse("warpways:random_travel")));
        assertNotNull(WaystonesClientAPI.getRequirementRenderer(ShardRequirement.class));
        // At home, with every channel and the default config, the menu gets exactly one button.
        assertEquals(1, WarpwaysExample.openMenu(player, home, PayloadRegistrar.channels()).size());
        warp(player, home, far, ItemStack.EMPTY);
        // The 12000-block warp takes 3 shards, so 10 becomes 7.
        assertEquals(7, shards(player));
    }

    @Test
    void configFileIsWrittenWithDefaultsAndReadBackEdited() throws Exception {
        // config("") writes no file, so loading creates the defaults in this new world. That
        // generated file is the one read here.
        Path file = config("").resolve("serverconfig/warpways-server.toml");
        String written = Files.readString(file);
        for (String section : List.of("[travel]", "[strain]", "[warpstone]", "[ward]", "[random_travel]")) {
            assertTrue(written.contains(section), section);
        }
        assertTrue(written.contains("#Shards for any journey within one dimension."));
        // After the reload, base_shard_cost = 3 is taken, but max_strain = 0 is not: the value
        // read back stays 200.
        Files.writeString(file, written.replace("base_shard_cost = 1", "base_shard_cost = 3")
                .replace("max_strain = 200", "max_strain = 0"));
        // Calling getParent twice climbs from the file to the world root, because loadServerConfig
        // adds serverconfig/ itself.
        WarpwaysExample.loadServerConfig(file.getParent().getParent());
        assertEquals(3, WarpwaysServerConfig.costSettings().base());
        assertEquals(200, WarpwaysServerConfig.maxStrain());
    }
}

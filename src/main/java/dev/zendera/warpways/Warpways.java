/*
 * Sets the mod up when it loads. It registers the server config and the item and data registries,
 * and hooks the clone event into the strain service. It also registers the random-travel payload
 * and defers the Waystones integration until common setup.
 */
package dev.zendera.warpways;

import dev.zendera.warpways.config.WarpwaysServerConfig;
import dev.zendera.warpways.integration.waystones.WaystonesIntegration;
import dev.zendera.warpways.net.RandomTravelPayload;
import dev.zendera.warpways.registry.WarpwaysData;
import dev.zendera.warpways.registry.WarpwaysItems;
import dev.zendera.warpways.strain.StrainService;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(Warpways.MODID)
public final class Warpways {
    public static final String MODID = "warpways";

    public Warpways(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, WarpwaysServerConfig.SPEC);

        WarpwaysItems.register(modBus);
        WarpwaysData.register(modBus);

        // Clone events fire on the game-wide bus, not on the mod's own lifecycle bus, so this
        // listener goes to NeoForge.EVENT_BUS.
        NeoForge.EVENT_BUS.addListener(StrainService::onClone);

        modBus.addListener(RandomTravelPayload::register);

        // Setup listeners can run in parallel with other mods; enqueueWork moves the Waystones
        // registration onto the main thread after that phase.
        modBus.addListener((FMLCommonSetupEvent event) ->
                event.enqueueWork(WaystonesIntegration::register));
    }
}

/*
 * Client-only entry point. It registers the shard requirement renderer with the Waystones client
 * API during client setup, and listens for screen init so the random-travel button can be added.
 */
package dev.zendera.warpways.client;

import dev.zendera.warpways.Warpways;
import dev.zendera.warpways.integration.waystones.ShardRequirement;

import net.blay09.mods.waystones.api.client.WaystonesClientAPI;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = Warpways.MODID, dist = Dist.CLIENT)
public final class WarpwaysClient {
    public WarpwaysClient(IEventBus modBus) {
        // enqueueWork runs the registration on the main thread, after the parallel client setup
        // phase.
        modBus.addListener((FMLClientSetupEvent event) ->
                event.enqueueWork(() -> WaystonesClientAPI.registerRequirementRenderer(
                        ShardRequirement.class, new ShardRequirementRenderer())));

        NeoForge.EVENT_BUS.addListener(RandomTravelButton::onInit);
    }
}

/*
 * Boots the Warpways mod once per JVM and then runs a short demo session on it. Boot registers the
 * Waystones scrolls, builds a private mod bus, constructs the mod's common and client entry points
 * on that bus, and posts the loading events in a fixed order. It keeps two pieces of static state:
 * the mod container, which later config loads need, and the ingredients tab entries. The main
 * method prints what loading produced, places two waystones 12000 blocks apart, and warps a player
 * who holds 10 shards. It then opens the selection menu at the far waystone, presses its first
 * button, and reports position, shards, strain and messages after each step. The tests reuse boot,
 * loadServerConfig, newServer and openMenu.
 */
package example;

import dev.zendera.warpways.Warpways;
import dev.zendera.warpways.client.WarpwaysClient;
import dev.zendera.warpways.integration.waystones.ShardRequirement;
import dev.zendera.warpways.registry.WarpwaysData;
import dev.zendera.warpways.registry.WarpwaysItems;
import dev.zendera.warpways.strain.StrainService;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.blay09.mods.waystones.api.Waystone;
import net.blay09.mods.waystones.api.WaystoneTeleportContext;
import net.blay09.mods.waystones.api.WaystoneTypes;
import net.blay09.mods.waystones.api.WaystonesAPI;
import net.blay09.mods.waystones.api.client.WaystonesClientAPI;
import net.blay09.mods.waystones.client.gui.screen.WaystoneSelectionScreen;
import net.blay09.mods.waystones.menu.WaystoneSelectionMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does what NeoForge does at start, on the stand-ins in stubs/, then plays a short session: a paid warp and a
 * random destination.
 */
public final class WarpwaysExample {
    /**
     * The two biomes differ only by the IS_OCEAN tag. newServer chooses between them by x, and
     * RandomTravelTest builds an all-ocean world from OCEAN alone.
     */
    public static final Holder<Biome> PLAINS = Holder.direct(new Biome("plains"), Set.of());
    public static final Holder<Biome> OCEAN = Holder.direct(new Biome("ocean"), Set.of(BiomeTags.IS_OCEAN));
    /** Waystones' scrolls, added to the item registry as the Waystones mod would. */
    public static final Item WARP_SCROLL = new Item(new Item.Properties());
    public static final Item PORTAL_SCROLL = new Item(new Item.Properties());

    /**
     * This stays null until boot runs. Boot also uses it as its run-once flag, and
     * loadServerConfig dereferences it, so loading a config before boot throws a
     * NullPointerException.
     */
    private static ModContainer container;
    /**
     * Holds the entries that listeners added to the INGREDIENTS tab during boot. It is null before
     * boot.
     */
    private static List<Item> ingredients;

    private WarpwaysExample() {
    }

    /** Once per JVM, since the mod's registers and listeners are static. */
    public static synchronized void boot() {
        // A repeated call returns here, so the scrolls are never registered twice. Because the
        // method is synchronized, a second caller waits until the first boot has finished.
        if (container != null) {
            return;
        }
        // The scrolls are registered before any event is posted, so the item registry already
        // holds them when the mod's listeners run.
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("waystones:warp_scroll"), WARP_SCROLL);
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("waystones:portal_scroll"), PORTAL_SCROLL);
        // A fresh bus used only for loading events. Screen events go to NeoForge.EVENT_BUS
        // instead, as openMenu shows.
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(Warpways.MODID);
        // The constructors subscribe their listeners to modBus. Every event below is posted after
        // this point, and an event posted earlier would reach no listener.
        new Warpways(modBus, container);
        new WarpwaysClient(modBus);
        // Registration is posted first, so the mod's items and attribute exist before attribute
        // modification, tab building, payload registration and setup refer to them.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeModificationEvent());
        // post returns the event it was given, so the entries can be read straight after the
        // listeners have filled them.
        ingredients = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS)).getEntries();
        modBus.post(new RegisterPayloadHandlersEvent());
        // Work queued by setup listeners runs only through runQueuedWork. Common setup finishes
        // before client setup starts.
        modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
        modBus.post(new FMLClientSetupEvent()).runQueuedWork();
    }

    /** The server config, read from (or written to) the world's serverconfig folder as a world loads. */
    public static void loadServerConfig(Path world) {
        // The path is resolved from the world folder, so callers pass the world root and not the
        // serverconfig folder. Each call loads whichever world is given, which lets tests switch
        // configs between warps.
        container.getConfig(ModConfig.Type.SERVER).load(world.resolve("serverconfig/warpways-server.toml"));
    }

    /**
     * Returns the list captured by boot, or null if boot has not run.
     */
    public static List<Item> ingredients() {
        return ingredients;
    }

    /** A world with land east of x = 0 and ocean west of it. */
    public static MinecraftServer newServer() {
        // Only z is ignored. x = 0 counts as land because the check is x < 0, while x = -1 is
        // ocean.
        return new MinecraftServer(new BiomeSource((x, z) -> x < 0 ? OCEAN : PLAINS));
    }

    /** The waystone selection screen opened at a waystone, with its widgets, over a connection with these channels. */
    public static List<Button> openMenu(ServerPlayer player, Waystone at, Set<ResourceLocation> channels) {
        // The menu must be set on the player first, because the screen below is built from
        // player.containerMenu. ItemStack.EMPTY means no scroll was used, as when standing at a
        // waystone.
        player.containerMenu = new WaystoneSelectionMenu(player, at, ItemStack.EMPTY);
        // The connection's channel set controls which buttons appear. RandomTravelTest passes an
        // empty set to show the button is left out.
        Minecraft.getInstance().setConnection(new ClientPacketListener(player, channels));
        WaystoneSelectionScreen screen = new WaystoneSelectionScreen((WaystoneSelectionMenu) player.containerMenu, 100, 40, 270, 200);
        // The buttons that Init.Post listeners add to the screen are returned. With the default
        // config and all channels this is a single button.
        return NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen)).getListeners();
    }

    public static void main(String[] args) {
        boot();
        // Reads or writes run/serverconfig/warpways-server.toml, relative to the working
        // directory.
        loadServerConfig(Path.of("run"));
        System.out.println("Ingredients tab: " + ingredients.stream().map(BuiltInRegistries.ITEM::getKey).toList());
        System.out.println("Channels: " + PayloadRegistrar.channels());
        System.out.println("Renderer for ShardRequirement: " + WaystonesClientAPI.getRequirementRenderer(ShardRequirement.class));

        MinecraftServer server = newServer();
        Waystone home = new Waystone(Level.OVERWORLD, new BlockPos(0, 60, 0), WaystoneTypes.WAYSTONE, true);
        Waystone far = new Waystone(Level.OVERWORLD, new BlockPos(12000, 60, 0), WaystoneTypes.WAYSTONE, true);
        // The selection menu lists waystones from this global list. The warp below needs neither
        // waystone to be listed.
        WaystonesAPI.WAYSTONES.addAll(List.of(home, far));
        // The player stands beside home, which is at x 0.
        ServerPlayer player = new ServerPlayer(server.overworld(), 0.5, 61, 2.5);
        player.getInventory().add(new ItemStack(WarpwaysItems.AETHYRIC_SHARD.get(), 10));
        System.out.println("strain_multiplier: " + player.getAttributeValue(WarpwaysData.STRAIN_MULTIPLIER));

        System.out.println("Warp 12000 blocks east, holding " + count(player) + " shards");
        // No scroll is used. LoadingTest shows that this 12000-block warp costs 3 of the 10
        // shards.
        WaystonesAPI.teleport(new WaystoneTeleportContext(player, home, far, ItemStack.EMPTY));
        report(player);

        // The first listener is the random destination button, opened here at the far waystone.
        Button button = openMenu(player, far, PayloadRegistrar.channels()).getFirst();
        System.out.println("Button: " + button.message().getString());
        button.press();
        report(player);
    }

    private static int count(ServerPlayer player) {
        return player.getInventory().countItem(WarpwaysItems.AETHYRIC_SHARD.get());
    }

    private static void report(ServerPlayer player) {
        System.out.printf("  at %.1f %.1f %.1f, %d shards left, strain %d%n", player.getX(), player.getY(), player.getZ(),
                count(player), StrainService.current(player));
        player.messages.stream().map(Component::getString).forEach(message -> System.out.println("  message: " + message));
        // Printed messages are cleared, so the next report shows only what happened since.
        player.messages.clear();
    }
}

// Stand-in for Minecraft's Registries: the keys of the registries the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;

public final class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.create("root", "item");
    public static final ResourceKey<Registry<Attribute>> ATTRIBUTE = ResourceKey.create("root", "attribute");
    public static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.create("root", "worldgen/biome");

    private Registries() {
    }
}

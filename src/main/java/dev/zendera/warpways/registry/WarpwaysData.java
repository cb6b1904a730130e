/*
 * Declares a strain attachment and a strain-multiplier attribute through deferred registers, and
 * hooks both onto the mod event bus in register. The attachment starts as Strain.NONE and is saved
 * through a codec. The attribute is added to every player, so strain gain can read it from any
 * player.
 */
package dev.zendera.warpways.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.zendera.warpways.Warpways;
import dev.zendera.warpways.travel.Strain;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Warpways' attachments and attributes. */
public final class WarpwaysData {

    private static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Warpways.MODID);
    private static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.ATTRIBUTE, Warpways.MODID);

    /**
     * Both fields are optional, so saved data that lacks strain or since loads as 0 and 0L, the
     * same values as Strain.NONE.
     */
    private static final Codec<Strain> STRAIN_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("strain", 0).forGetter(Strain::amount),
            Codec.LONG.optionalFieldOf("since", 0L).forGetter(Strain::since)
    ).apply(instance, Strain::new));

    /**
     * A player with no stored strain reads Strain.NONE from the default supplier, and serialize
     * keeps the value with the entity's saved data.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Strain>> STRAIN =
            ATTACHMENTS.register("strain", () -> AttachmentType.builder(() -> Strain.NONE)
                    .serialize(STRAIN_CODEC)
                    .build());

    /** Scales the strain gained per passage. */
    public static final DeferredHolder<Attribute, Attribute> STRAIN_MULTIPLIER =
            ATTRIBUTES.register("strain_multiplier", () -> new RangedAttribute(
                    "attribute.name.warpways.strain_multiplier", 1.0, 0.0, 10.0
            ).setSyncable(true));

    private WarpwaysData() {
    }

    /**
     * Call once with the mod bus during setup; until both registers are attached, the deferred
     * holders stay unbound.
     */
    public static void register(IEventBus modBus) {
        ATTACHMENTS.register(modBus);
        ATTRIBUTES.register(modBus);
        // Gives every player the multiplier at its default of 1.0, within 0 to 10; without this,
        // reading it in Strain.gain's caller would find no attribute on the player.
        modBus.addListener((EntityAttributeModificationEvent event) ->
                event.add(EntityType.PLAYER, STRAIN_MULTIPLIER));
    }
}

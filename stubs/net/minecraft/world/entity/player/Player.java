// Stand-in for Minecraft's Player: inventory, abilities, attributes, data attachments and the open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Player extends Entity {
    public AbstractContainerMenu containerMenu;
    /** What the player dropped, in order. */
    public final List<ItemStack> dropped = new ArrayList<>();

    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final Map<Holder<Attribute>, Double> attributes = new HashMap<>();
    private final Map<AttachmentType<?>, Object> data = new HashMap<>();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
        for (Holder<Attribute> attribute : EntityType.PLAYER.attributes) {
            attributes.put(attribute, attribute.value().getDefaultValue());
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        // The main hand is always slot 0 here, while Minecraft uses the selected hotbar slot.
        inventory.setItem(hand == InteractionHand.OFF_HAND ? Inventory.SLOT_OFFHAND : 0, stack);
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        // A copy is kept in dropped instead of spawning an item entity as Minecraft does.
        dropped.add(stack.copy());
        stack.setCount(0);
    }

    /** Fails for an attribute that was not added to players, as in the game. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        Double value = attributes.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    public void setAttributeBaseValue(Holder<Attribute> attribute, double value) {
        getAttributeValue(attribute);
        attributes.put(attribute, attribute.value().sanitizeValue(value));
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) data.computeIfAbsent(type.get(), AttachmentType::createDefault);
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        data.put(type.get(), value);
    }

    /** Writes the serializable attachments to a plain map, keyed by the attachment type's id. */
    public Map<String, Object> saveAttachments() {
        Registry<AttachmentType<?>> types = BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        Map<String, Object> saved = new LinkedHashMap<>();
        data.forEach((type, value) -> {
            if (type.isSerializable()) {
                saved.put(types.getKey(type).toString(), type.write(value));
            }
        });
        return saved;
    }

    public void loadAttachments(Map<String, Object> saved) {
        Registry<AttachmentType<?>> types = BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
        saved.forEach((id, value) -> {
            AttachmentType<?> type = types.get(ResourceLocation.parse(id));
            data.put(type, type.read(value));
        });
    }

    public void closeContainer() {
        // This leaves no menu open, where Minecraft falls back to the player's own inventory menu.
        containerMenu = null;
    }
}

// Stand-in for Minecraft's EntityType: the attributes each type's entities get.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class EntityType {
    public static final EntityType PLAYER = new EntityType();

    public final List<Holder<Attribute>> attributes = new ArrayList<>();

    private EntityType() {
    }
}

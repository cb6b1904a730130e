// Stand-in for NeoForge's NeoForgeRegistries: the registry keys NeoForge adds.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.attachment.AttachmentType;

public final class NeoForgeRegistries {
    private NeoForgeRegistries() {
    }

    /**
     * Only one key here; NeoForge defines many.
     */
    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
                ResourceKey.create("root", "neoforge:attachment_types");

        private Keys() {
        }
    }
}

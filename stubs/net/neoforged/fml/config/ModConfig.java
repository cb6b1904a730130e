// Stand-in for NeoForge's ModConfig: the config types.
package net.neoforged.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    public enum Type {
        /**
         * Only SERVER here; NeoForge's Type also has COMMON and CLIENT.
         */
        SERVER
    }
}

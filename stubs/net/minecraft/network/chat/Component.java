// Stand-in for Minecraft's chat Component: a translation key with its args and colour; getString fills in the
// en_us text of each loaded mod's assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public record Component(String key, Object[] args, ChatFormatting style) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, null);
    }

    /**
     * Replaces any earlier formatting here; Minecraft's withStyle adds to the existing style, so a
     * colour and bold can combine.
     */
    public Component withStyle(ChatFormatting style) {
        return new Component(key, args, style);
    }

    public String getString() {
        String text = LANGUAGE.get(key);
        return text == null ? key : String.format(text, Arrays.stream(args)
                .map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
    }

    public static void loadLanguage(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for Minecraft's Holder: a registered value that can be asked for its tags.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    static <T> Holder<T> direct(T value, Set<TagKey<T>> tags) {
        return new Direct<>(value, tags);
    }

    record Direct<T>(T value, Set<TagKey<T>> tags) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}

// Stand-in for Mojang's codec library: builds a record codec from fields that encode to and decode from a plain map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, A>(MapCodec<A> field, Function<O, A> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(O value, Map<String, Object> map) {
        map.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    private A read(Map<?, ?> map) {
        Object data = map.get(field.name());
        return data == null ? field.defaultValue() : field.codec().decode(data);
    }

    public static final class Instance<O> {
        /**
         * Takes exactly two fields; Mojang's Instance.group has overloads for one up to sixteen.
         */
        public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new Group<>(a, b);
        }
    }

    public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new Codec<>() {
                @Override
                public Object encode(O value) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    a.write(value, map);
                    b.write(value, map);
                    return map;
                }

                @Override
                public O decode(Object data) {
                    Map<?, ?> map = (Map<?, ?>) data;
                    return constructor.apply(a.read(map), b.read(map));
                }
            };
        }
    }
}

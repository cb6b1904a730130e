// Stand-in for Mojang's codec library: a codec turns a value into plain data (numbers, maps) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);

    /**
     * Gives plain data directly; Mojang's Codec works through DynamicOps and returns a DataResult.
     */
    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(this, name, defaultValue);
    }

    private static <N extends Number> Codec<N> number(Function<Number, N> cast) {
        return new Codec<>() {
            @Override
            public Object encode(N value) {
                return value;
            }

            @Override
            public N decode(Object data) {
                return cast.apply((Number) data);
            }
        };
    }
}

// Plain stand-in for DataFixerUpper's Codec: only what the parts call; a unit codec always decodes to its one value.
package com.mojang.serialization;

@FunctionalInterface
public interface Codec<A> {
    A unitValue();

    static <A> Codec<A> unit(A value) {
        return () -> value;
    }
}

// Plain stand-in for DataFixerUpper's Codec: only what the parts call; nothing here encodes or decodes with it.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> unit(A value) {
        return new Codec<>() {
        };
    }
}

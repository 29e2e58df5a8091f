// Plain stand-in for Minecraft's Registry (class_2378): only what the parts call.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    Set<class_2960> method_10235();

    <V extends T> V register(class_2960 id, V value);

    default boolean method_10250(class_2960 id) { return method_10235().contains(id); }

    default Optional<T> method_17966(class_2960 id) { return method_10250(id) ? Optional.of(method_10223(id)) : Optional.empty(); }

    default Stream<T> method_10220() { return method_10235().stream().map(this::method_10223); }

    default class_6880<T> method_47983(T value) { return new class_6880.class_6883<>(value, method_10221(value)); }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { return registry.register(id, value); }

    static <V, T extends V> T method_10226(class_2378<V> registry, String id, T value) { return registry.register(class_2960.method_60654(id), value); }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return new class_6880.class_6883<>(registry.register(id, value), id);
    }
}

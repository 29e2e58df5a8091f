// Plain stand-in for Minecraft's Registry (class_2378): only what the parts call.
package net.minecraft;

import java.util.Set;

/**
 * Looks up entries by id and ids by entry, with static helpers that add entries.
 */
public interface class_2378<T> extends Iterable<T> {
	class_2960 method_10221(T value);

	T method_10223(class_2960 id);

	Set<class_2960> method_10235();

	<V extends T> V register(class_2960 id, V value);

	default boolean method_10250(class_2960 id) { return method_10235().contains(id); }

	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { return registry.register(id, value); }

	static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
		return new class_6880.class_6883<>(registry.register(id, value), id);
	}
}

// Plain stand-in for Minecraft's BlockEntityType (class_2591): only what the parts call.
package net.minecraft;

import java.util.Set;

/**
 * Builds block entities of one type through its factory and tells which blocks' states may hold
 * them.
 */
public final class class_2591<T extends class_2586> {
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	public class_2591(class_5559<? extends T> factory, class_2248... blocks) {
		this.factory = factory;
		this.blocks = Set.of(blocks);
	}

	public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

	public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

	public static class_2960 method_11033(class_2591<?> type) { return class_7923.field_41181.method_10221(type); }

	@Override public String toString() { return String.valueOf(method_11033(this)); }

	@FunctionalInterface
	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}
}

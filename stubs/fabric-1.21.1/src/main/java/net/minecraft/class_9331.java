// Plain stand-in for Minecraft's ComponentType (class_9331): a data component with its saved form.
package net.minecraft;

import java.util.function.Function;

public final class class_9331<T> {
	final Function<T, class_2520> toNbt;
	final Function<class_2520, T> fromNbt;

	// toNbt null: the component is not saved
	public class_9331(Function<T, class_2520> toNbt, Function<class_2520, T> fromNbt) {
		this.toNbt = toNbt;
		this.fromNbt = fromNbt;
	}

	@Override public String toString() { return String.valueOf(class_7923.field_49658.method_10221(this)); }
}

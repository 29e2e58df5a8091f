// Plain stand-in for Minecraft's DataComponentTypes (class_9334): the components the parts use.
package net.minecraft;

import java.util.function.Function;

public final class class_9334 {
	public static final class_9331<class_9279> field_49628 = register("custom_data", c -> c.method_57461(), e -> class_9279.method_57456((class_2487) e));
	/**
	 * These two are not saved here, though Minecraft saves both with a codec.
	 */
	public static final class_9331<Integer> field_50071 = register("max_stack_size", null, null);
	public static final class_9331<class_4174> field_50075 = register("food", null, null);

	private static <T> class_9331<T> register(String id, Function<T, class_2520> toNbt, Function<class_2520, T> fromNbt) {
		return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id), new class_9331<>(toNbt, fromNbt));
	}
}

// Plain stand-in for Minecraft's DirectionProperty (class_2753): only what the parts call.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Holds a facing property with all directions or only the filtered ones.
 */
public final class class_2753 extends class_2754<class_2350> {
	private class_2753(String name, List<class_2350> values) { super(name, class_2350.class, values); }

	public static class_2753 method_11844(String name, Predicate<class_2350> filter) {
		return new class_2753(name, Arrays.stream(class_2350.values()).filter(filter).toList());
	}

	public static class_2753 method_35305(String name) { return new class_2753(name, List.of(class_2350.values())); }
}

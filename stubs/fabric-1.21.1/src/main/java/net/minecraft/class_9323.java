// Plain stand-in for Minecraft's ComponentMap (class_9323): component type → value.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_9323 {
	final Map<class_9331<?>, Object> map = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T method_57829(class_9331<? extends T> type) { return (T) map.get(type); }

	public boolean method_57832(class_9331<?> type) { return map.containsKey(type); }

	class_9323 copy() {
		class_9323 c = new class_9323();
		c.map.putAll(map);
		return c;
	}

	@Override public boolean equals(Object o) { return o instanceof class_9323 c && c.map.equals(map); }

	@Override public int hashCode() { return map.hashCode(); }
}

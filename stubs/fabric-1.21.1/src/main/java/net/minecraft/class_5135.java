// Plain stand-in for Minecraft's DefaultAttributeRegistry (class_5135): entity type → default attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
	public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

	public static class_5132 method_26873(class_1299<?> type) { return DEFAULTS.get(type); }
}

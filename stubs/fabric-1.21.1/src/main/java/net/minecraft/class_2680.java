// Plain stand-in for Minecraft's BlockState (class_2680): only what the parts call.
package net.minecraft;

import java.util.Map;

public final class class_2680 extends class_4970.class_4971 {
	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

	// console plumbing: a block's default state with the given properties
	public static class_2680 parse(String id, Map<String, String> properties) {
		class_2960 key = class_2960.method_12829(id);
		if (key == null || !class_7923.field_41175.method_10250(key)) throw new IllegalArgumentException("Unknown block " + id);
		class_2680 state = class_7923.field_41175.method_10223(key).method_9564();
		for (Map.Entry<String, String> e : properties.entrySet()) state = state.with(e.getKey(), e.getValue());
		return state;
	}
}

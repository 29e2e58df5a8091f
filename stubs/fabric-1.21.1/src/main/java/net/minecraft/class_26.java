// Plain stand-in for Minecraft's PersistentStateManager (class_26): a world's named saved states, kept in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
	private final Map<String, class_18> states = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) { return (T) states.get(id); }

	public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
		T state = method_20786(type, id);
		if (state == null) {
			state = type.constructor().get();
			states.put(id, state);
		}
		return state;
	}
}

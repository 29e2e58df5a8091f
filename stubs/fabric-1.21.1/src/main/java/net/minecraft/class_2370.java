// Plain stand-in for Minecraft's SimpleRegistry (class_2370): ids to entries both ways, in order of registration.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final class_2960 defaultId;

	// defaultId: the entry (and id) given for unknown ids (and entries), as the game's defaulted registries do
	public class_2370(String defaultId) {
		this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId);
	}

	@Override public <V extends T> V register(class_2960 id, V value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
		byId.put(id, value);
		ids.put(value, id);
		return value;
	}

	@Override public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }

	@Override public T method_10223(class_2960 id) { return byId.getOrDefault(id, defaultId == null ? null : byId.get(defaultId)); }

	@Override public Set<class_2960> method_10235() { return byId.keySet(); }

	@Override public Iterator<T> iterator() { return byId.values().iterator(); }
}

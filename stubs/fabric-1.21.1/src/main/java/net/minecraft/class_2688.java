// Plain stand-in for Minecraft's State (class_2688): property values and the sibling states they lead to.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class class_2688<O, S> {
	protected final O field_24739;
	private final Map<class_2769<?>, Comparable<?>> values;
	Map<Map<class_2769<?>, Comparable<?>>, S> table;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
		this.field_24739 = owner;
		this.values = values;
	}

	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
		return property.method_11902().cast(v);
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Comparable<?>> key = new LinkedHashMap<>(values);
		// One message covers both a missing property and a disallowed value; the game words these
		// two cases differently.
		if (key.put(property, value) == null || !table.containsKey(key))
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
		return table.get(key);
	}

	public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

	// console plumbing: set a property by its name and text form
	public S with(String name, String value) {
		for (class_2769<?> p : values.keySet()) if (p.method_11899().equals(name)) return withText(p, value);
		throw new IllegalArgumentException(field_24739 + " has no property " + name);
	}

	private <T extends Comparable<T>> S withText(class_2769<T> p, String value) {
		return method_11657(p, p.method_11900(value).orElseThrow(() -> new IllegalArgumentException("Bad value " + value + " for " + p)));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override public String toString() {
		if (values.isEmpty()) return String.valueOf(field_24739);
		return field_24739 + values.entrySet().stream().map(e -> e.getKey() + "=" + ((class_2769) e.getKey()).method_11901((Comparable) e.getValue()))
				.collect(Collectors.joining(",", "[", "]"));
	}
}

// Plain stand-in for Minecraft's NbtCompound (class_2487): only what the parts call.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named tags in insertion order. Typed getters give 0, an empty string, or a new compound or
 * list when a key is missing or holds another kind of tag, and copy copies each value.
 */
public final class class_2487 implements class_2520 {
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }

	public class_2520 method_10580(String key) { return entries.get(key); }

	public void method_10567(String key, byte v) { put(key, 1, v); }

	public void method_10575(String key, short v) { put(key, 2, v); }

	public void method_10569(String key, int v) { put(key, 3, v); }

	public void method_10544(String key, long v) { put(key, 4, v); }

	public void method_10556(String key, boolean v) { put(key, 1, (byte) (v ? 1 : 0)); }

	public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }

	private void put(String key, int type, Number v) { entries.put(key, new class_2514(type, v)); }

	private Number num(String key) { return entries.get(key) instanceof class_2514 n ? n.value : 0; }

	public byte method_10571(String key) { return num(key).byteValue(); }

	public short method_10568(String key) { return num(key).shortValue(); }

	public int method_10550(String key) { return num(key).intValue(); }

	public long method_10537(String key) { return num(key).longValue(); }

	public boolean method_10577(String key) { return method_10571(key) != 0; }

	public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }

	public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

	// the stored list when its element type matches (or it is empty), else a new empty list
	public class_2499 method_10554(String key, int type) {
		return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499();
	}

	public boolean method_10545(String key) { return entries.containsKey(key); }

	public Set<String> method_10541() { return entries.keySet(); }

	public boolean method_33133() { return entries.isEmpty(); }

	@Override public byte method_10711() { return 10; }

	@Override public class_2487 method_10707() {
		class_2487 c = new class_2487();
		entries.forEach((k, v) -> c.entries.put(k, v.method_10707()));
		return c;
	}

	@Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

	@Override public int hashCode() { return entries.hashCode(); }

	@Override public String toString() {
		StringBuilder b = new StringBuilder("{");
		entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k.matches("[A-Za-z0-9._+-]+") ? k : class_2519.method_23256(k)).append(':').append(v));
		return b.append('}').toString();
	}
}

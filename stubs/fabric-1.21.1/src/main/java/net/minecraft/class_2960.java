// Plain stand-in for Minecraft's Identifier (class_2960): only what the parts call.
package net.minecraft;

public final class class_2960 {
	private final String namespace, path;

	private class_2960(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/**
	 * No validation here; the game's Identifier throws for characters outside the allowed sets.
	 */
	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60656(String path) {
		return new class_2960("minecraft", path);
	}

	public static class_2960 method_60654(String id) {
		class_2960 r = method_12829(id);
		// The game throws its own InvalidIdentifierException instead.
		if (r == null) throw new IllegalArgumentException("Bad id: " + id);
		return r;
	}

	// null when the text is no valid id
	public static class_2960 method_12829(String id) {
		int i = id.indexOf(':');
		String ns = i < 1 ? "minecraft" : id.substring(0, i), p = id.substring(i + 1);
		return ns.matches("[a-z0-9_.-]+") && p.matches("[a-z0-9_./-]+") ? new class_2960(ns, p) : null;
	}

	public String method_12836() { return namespace; }

	public String method_12832() { return path; }

	@Override public String toString() { return namespace + ":" + path; }

	@Override public boolean equals(Object o) {
		return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}

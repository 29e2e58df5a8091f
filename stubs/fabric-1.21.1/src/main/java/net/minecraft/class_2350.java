// Plain stand-in for Minecraft's Direction (class_2350): only what the parts call.
package net.minecraft;

public enum class_2350 implements class_3542 {
	field_11033("down", -1, class_2351.field_11052, 0, -1, 0),
	field_11036("up", -1, class_2351.field_11052, 0, 1, 0),
	field_11043("north", 2, class_2351.field_11051, 0, 0, -1),
	field_11035("south", 0, class_2351.field_11051, 0, 0, 1),
	field_11039("west", 1, class_2351.field_11048, -1, 0, 0),
	field_11034("east", 3, class_2351.field_11048, 1, 0, 0);

	private final String name;
	private final int horizontal, dx, dy, dz;
	private final class_2351 axis;

	class_2350(String name, int horizontal, class_2351 axis, int dx, int dy, int dz) {
		this.name = name;
		this.horizontal = horizontal;
		this.axis = axis;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public int method_10148() { return dx; }

	public int method_10164() { return dy; }

	public int method_10165() { return dz; }

	public class_2351 method_10166() { return axis; }

	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

	public float method_10144() { return (horizontal & 3) * 90; }

	/**
	 * Masks with 3, so -1 gives east here; the game takes the absolute remainder, giving west.
	 */
	public static class_2350 method_10139(int horizontal) {
		for (class_2350 d : values()) if (d.horizontal == (horizontal & 3)) return d;
		throw new IllegalStateException();
	}

	public static class_2350 method_10150(double yaw) { return method_10139((int) Math.floor(yaw / 90.0 + 0.5)); }

	public static class_2350 byName(String name) {
		for (class_2350 d : values()) if (d.name.equals(name)) return d;
		return null;
	}

	@Override public String method_15434() { return name; }

	@Override public String toString() { return name; }

	public enum class_2351 implements class_3542 {
		field_11048("x"), field_11052("y"), field_11051("z");

		private final String name;

		class_2351(String name) { this.name = name; }

		public boolean method_10179() { return this != field_11052; }

		@Override public String method_15434() { return name; }
	}
}

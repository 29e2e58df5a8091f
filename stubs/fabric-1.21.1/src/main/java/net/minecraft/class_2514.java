// Plain stand-in for Minecraft's AbstractNbtNumber (class_2514): byte, short, int, long, float and double tags.
package net.minecraft;

public final class class_2514 implements class_2520 {
	private final byte type;
	final Number value;

	public class_2514(int type, Number value) {
		this.type = (byte) type;
		this.value = value;
	}

	@Override public byte method_10711() { return type; }

	@Override public class_2520 method_10707() { return this; }

	@Override public boolean equals(Object o) { return o instanceof class_2514 n && n.type == type && n.value.equals(value); }

	@Override public int hashCode() { return value.hashCode(); }

	@Override public String toString() { return value + new String[]{"", "", "b", "s", "", "L", "f", "d"}[type + 1]; }
}

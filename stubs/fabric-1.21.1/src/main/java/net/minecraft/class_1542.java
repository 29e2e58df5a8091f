// Plain stand-in for Minecraft's ItemEntity (class_1542): a dropped stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
	private final class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(class_1299.field_6052, world);
		method_5814(x, y, z);
		this.stack = stack;
	}

	@Override public String toString() {
		class_9279 data = stack.method_57824(class_9334.field_49628);
		return "item " + stack + (data == null ? "" : " " + data) + String.format(" at %.1f %.1f %.1f", method_23317(), method_23318(), method_23321());
	}
}

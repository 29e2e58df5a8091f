// Plain stand-in for Minecraft's MobEntity (class_1308): only what the parts call.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	private boolean persistent, aiDisabled;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) { super(type, world); }

	public static class_5132.class_5133 method_26828() { return method_26827().method_26867(class_5134.field_23717); }

	/**
	 * Only returns data; Minecraft also randomizes follow range and handedness.
	 */
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; }

	public void method_5971() { persistent = true; }

	public void method_5977(boolean disabled) { aiDisabled = disabled; }
}

// Plain stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value, no modifiers.
package net.minecraft;

public class class_1324 {
	private double base;

	public class_1324(double base) { this.base = base; }

	public void method_6192(double value) { base = value; }
}

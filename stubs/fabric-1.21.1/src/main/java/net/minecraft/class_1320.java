// Plain stand-in for Minecraft's EntityAttribute (class_1320): only what the parts call.
package net.minecraft;

public class class_1320 {
	private final double defaultValue;

	public class_1320(String translationKey, double defaultValue) { this.defaultValue = defaultValue; }

	public double method_6169() { return defaultValue; }
}

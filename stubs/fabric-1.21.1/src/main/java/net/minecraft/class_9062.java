// Plain stand-in for Minecraft's ItemActionResult (class_9062): only what the parts call.
package net.minecraft;

public enum class_9062 {
	field_47731;

	public boolean method_55643() { return false; }

	public class_1269 method_55645() { return class_1269.field_5811; }
}

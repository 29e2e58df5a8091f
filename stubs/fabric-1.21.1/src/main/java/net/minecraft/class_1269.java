// Plain stand-in for Minecraft's ActionResult (class_1269): only what the parts call.
package net.minecraft;

public enum class_1269 {
	field_5812, field_5813, field_5811, field_5814;

	public boolean method_23665() { return ordinal() < 2; }

	public static class_1269 method_29236(boolean swing) { return swing ? field_5812 : field_5813; }
}

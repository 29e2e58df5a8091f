// Plain stand-in for Minecraft's Hand (class_1268): only what the parts call.
package net.minecraft;

public enum class_1268 {
	field_5808, field_5810
}

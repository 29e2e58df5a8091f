// Plain stand-in for Minecraft's SlotActionType (class_1713): the click kinds the parts name; the stand-in handles pickup and quick move.
package net.minecraft;

public enum class_1713 {
	field_7790, field_7791, field_7794
}

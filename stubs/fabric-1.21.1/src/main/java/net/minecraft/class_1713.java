// Plain stand-in for Minecraft's SlotActionType (class_1713): the two click kinds the stand-in handles.
package net.minecraft;

public enum class_1713 {
	field_7790, field_7794
}

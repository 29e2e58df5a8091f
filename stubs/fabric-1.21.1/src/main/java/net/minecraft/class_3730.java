// Plain stand-in for Minecraft's SpawnReason (class_3730): only what the parts call.
package net.minecraft;

public enum class_3730 {
	field_16471
}

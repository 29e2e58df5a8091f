// Plain stand-in for Minecraft's SpawnGroup (class_1311): only what the parts call.
package net.minecraft;

public enum class_1311 {
	field_17715
}

// Plain stand-in for Minecraft's DataFixTypes (class_4284): only what the parts call.
package net.minecraft;

public enum class_4284 {
}

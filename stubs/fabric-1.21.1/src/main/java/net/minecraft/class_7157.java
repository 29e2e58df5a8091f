// Plain stand-in for Minecraft's CommandRegistryAccess (class_7157): only what the parts call.
package net.minecraft;

public interface class_7157 {
}

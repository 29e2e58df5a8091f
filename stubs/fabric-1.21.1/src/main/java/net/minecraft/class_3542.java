// Plain stand-in for Minecraft's StringIdentifiable (class_3542): only what the parts call.
package net.minecraft;

public interface class_3542 {
	String method_15434();
}

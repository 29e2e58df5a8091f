// Plain stand-in for Minecraft's ItemConvertible (class_1935): only what the parts call.
package net.minecraft;

public interface class_1935 {
	class_1792 method_8389();
}

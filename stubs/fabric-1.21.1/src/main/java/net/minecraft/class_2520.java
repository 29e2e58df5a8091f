// Plain stand-in for Minecraft's NbtElement (class_2520): only what the parts call.
package net.minecraft;

public interface class_2520 {
	byte method_10711();

	class_2520 method_10707();

	default String method_10714() { return toString(); }
}

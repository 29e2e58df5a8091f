// Plain stand-in for Minecraft's Recipe (class_1860): only what the parts call.
package net.minecraft;

public interface class_1860<T> {
	boolean method_8115(T input, class_1937 world);

	class_3956<?> method_17716();
}

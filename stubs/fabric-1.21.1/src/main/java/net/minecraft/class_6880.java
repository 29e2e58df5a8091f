// Plain stand-in for Minecraft's RegistryEntry (class_6880): only what the parts call.
package net.minecraft;

public interface class_6880<T> {
	T comp_349();

	record class_6883<T>(T comp_349, class_2960 id) implements class_6880<T> {
	}
}

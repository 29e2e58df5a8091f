// Plain stand-in for Minecraft's RegistryWrapper (class_7225): only what the parts call.
package net.minecraft;

public interface class_7225<T> {
	// the registry lookup passed to saving and loading; the stand-in's registries are global
	interface class_7874 {
		class_7874 STANDIN = new class_7874() {
		};
	}
}

// Plain stand-in for Fabric Loader's ModInitializer: only what the parts call.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
	void onInitialize();
}

// Plain stand-in for Fabric Loader's ClientModInitializer: only what the parts call.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}

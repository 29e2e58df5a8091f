// Plain stand-in for Fabric Loader's EnvType: only what the parts call.
package net.fabricmc.api;

public enum EnvType {
	CLIENT, SERVER
}

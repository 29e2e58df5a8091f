// Plain stand-in for Minecraft's Packet (class_2596): only what the parts call.
package net.minecraft;

public interface class_2596<T extends class_2602> {
}

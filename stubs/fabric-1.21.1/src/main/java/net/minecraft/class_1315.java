// Plain stand-in for Minecraft's EntityData (class_1315): only what the parts call.
package net.minecraft;

public interface class_1315 {
}

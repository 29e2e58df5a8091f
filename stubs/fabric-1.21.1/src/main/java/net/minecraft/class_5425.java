// Plain stand-in for Minecraft's ServerWorldAccess (class_5425): only what the parts call.
package net.minecraft;

public interface class_5425 {
}

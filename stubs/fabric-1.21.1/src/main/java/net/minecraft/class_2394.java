// Plain stand-in for Minecraft's ParticleEffect (class_2394): only what the parts call.
package net.minecraft;

public interface class_2394 {
}

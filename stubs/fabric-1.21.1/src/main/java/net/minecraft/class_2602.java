// Plain stand-in for Minecraft's ClientPlayPacketListener (class_2602): only what the parts call.
package net.minecraft;

public interface class_2602 {
}

// Plain stand-in for Minecraft's Element (class_364): only what the parts call.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}

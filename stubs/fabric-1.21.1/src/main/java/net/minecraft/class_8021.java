// Plain stand-in for Minecraft's Widget (class_8021): only what the parts call.
package net.minecraft;

public interface class_8021 {
    int method_46426();

    int method_46427();
}

// Plain stand-in for Minecraft's GameOptions (class_315): only what the parts call.
package net.minecraft;

public class class_315 {
    // The game's default view distance in chunks.
    public int method_38521() {
        return 12;
    }
}

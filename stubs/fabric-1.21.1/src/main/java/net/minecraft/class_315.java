// Plain stand-in for Minecraft's GameOptions (class_315): only what the parts call.
package net.minecraft;

public class class_315 {
    private int viewDistance = 12;

    public int method_38521() {
        return viewDistance;
    }
}

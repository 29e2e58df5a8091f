// Plain stand-in for Minecraft's OverlayTexture (class_4608): only what the parts call.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = 10 << 16;
}

// Plain stand-in for Minecraft's TextRenderer (class_327): a fixed 6-pixel advance per character.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}

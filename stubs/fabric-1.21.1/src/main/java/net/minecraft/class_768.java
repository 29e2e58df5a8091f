// Plain stand-in for Minecraft's Rect2i (class_768): only what the parts call.
package net.minecraft;

public class class_768 {
    private final int x, y, width, height;

    public class_768(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return x + "," + y + " " + width + "x" + height;
    }
}

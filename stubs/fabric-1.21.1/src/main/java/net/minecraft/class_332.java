// Plain stand-in for Minecraft's DrawContext (class_332): what is drawn is printed, one line each, at screen positions.
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.server.MinecraftServer;
import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    /**
     * Does nothing, unlike Minecraft's DrawContext, where this call flushes buffered drawing; here
     * each call prints at once.
     */
    public void method_51452() {
    }

    private Vector3f point(int x, int y) {
        return matrices.method_23760().method_23761().transformPosition(x, y, 0, new Vector3f());
    }

    private String at(int x, int y) {
        Vector3f p = point(x, y);
        return " at " + Math.round(p.x) + "," + Math.round(p.y);
    }

    private String at(int x, int y, int w, int h) {
        Vector3f a = point(x, y), b = point(x + w, y + h);
        return " at " + Math.round(a.x) + "," + Math.round(a.y) + " " + Math.round(b.x - a.x) + "x" + Math.round(b.y - a.y);
    }

    private static void draw(String what) {
        MinecraftServer.OUT.accept("draw " + what);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        draw("texture " + texture + at(x, y, width, height) + " uv " + u + "," + v);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw("texture " + texture + at(x, y, width, height) + " uv " + (int) u + "," + (int) v);
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        draw("sprite " + sprite + at(x, y, width, height));
    }

    /**
     * The color argument is ignored here and by every other draw in this stub; Minecraft uses it
     * to tint the text.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        if (!s.isEmpty()) {
            method_51433(renderer, s, centerX - renderer.method_1727(s) / 2, y, color, true);
        }
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        draw("text \"" + text + "\"" + at(x, y));
        return x + renderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        draw("tooltip " + lines.stream().map(t -> "\"" + t.getString() + "\"").collect(Collectors.joining(" ")) + at(x, y));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            draw("item " + class_7923.field_41178.method_10221(stack.method_7909()) + at(x, y));
        }
    }

    // The count is drawn only when it is not 1, right-aligned in the slot.
    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        // Only the count is drawn here; Minecraft's version also draws the durability bar and
        // cooldown overlay.
        if (!stack.method_7960() && stack.method_7947() != 1) {
            String count = String.valueOf(stack.method_7947());
            method_51433(renderer, count, x + 19 - 2 - renderer.method_1727(count), y + 9, 0xFFFFFF, true);
        }
    }
}

// Plain stand-in for Minecraft's BufferRenderer (class_286): a draw is printed, one line per quad.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_286 {
    public static void method_43433(class_9801 buffer) {
        for (int i = 0; i + 3 < buffer.vertices.size(); i += 4) {
            StringBuilder line = new StringBuilder("draw quad");
            for (int k = 0; k < 4; k++) {
                float[] v = buffer.vertices.get(i + k);
                line.append(String.format(" (%.2f %.2f %.2f)", v[0], v[1], v[2]));
            }
            float[] c = buffer.vertices.get(i);
            MinecraftServer.OUT.accept(line.append(String.format(" color %.2f %.2f %.2f %.2f", c[3], c[4], c[5], c[6])).toString());
        }
    }
}

// Plain stand-in for Minecraft's BuiltBuffer (class_9801): the finished vertices (x y z r g b a) of one draw.
package net.minecraft;

import java.util.List;

public class class_9801 {
    final List<float[]> vertices;

    class_9801(List<float[]> vertices) {
        this.vertices = vertices;
    }
}

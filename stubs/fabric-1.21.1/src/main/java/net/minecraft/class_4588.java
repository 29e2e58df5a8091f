// Plain stand-in for Minecraft's VertexConsumer (class_4588): only what the parts call (next() as of 1.20.6).
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_22915(float red, float green, float blue, float alpha);

    void method_1344();
}

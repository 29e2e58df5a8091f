// Plain stand-in for Minecraft's BufferBuilder (class_287): only what the parts call (begin/end as of 1.20.6).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    /**
     * Ignores mode and format and never throws; the game's begin fails if already building.
     */
    public void method_1328(class_293.class_5596 mode, class_293 format) {
        vertices.clear();
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        vertex = new float[] {p.x, p.y, p.z, 1, 1, 1, 1};
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public void method_1344() {
        vertices.add(vertex);
    }

    public class_9801 method_1326() {
        return new class_9801(List.copyOf(vertices));
    }
}

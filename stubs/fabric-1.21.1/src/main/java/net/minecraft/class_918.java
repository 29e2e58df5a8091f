// Plain stand-in for Minecraft's ItemRenderer (class_918): a drawn item is printed with its place in the world.
package net.minecraft;

import net.minecraft.server.MinecraftServer;
import org.joml.Vector3f;

public class class_918 {
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 vertexConsumers, class_1937 world, int seed) {
        Vector3f p = matrices.method_23760().method_23761().transformPosition(0, 0, 0, new Vector3f());
        MinecraftServer.OUT.accept(String.format("draw item %s x%d at %.2f %.2f %.2f", class_7923.field_41178.method_10221(stack.method_7909()), stack.method_7947(), p.x, p.y, p.z));
    }
}

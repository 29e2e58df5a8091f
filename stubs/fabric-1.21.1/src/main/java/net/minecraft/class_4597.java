// Plain stand-in for Minecraft's VertexConsumerProvider (class_4597): the parts only pass it on.
package net.minecraft;

public interface class_4597 {
}

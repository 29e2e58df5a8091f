// Plain stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
  VertexConsumer m_6299_(RenderType type);
  class BufferSource implements MultiBufferSource {
    private final Map<RenderType, BufferBuilder> open = new LinkedHashMap<>();
    /**
     * Each type keeps its own builder, unlike Mojang's shared one.
     */
    public VertexConsumer m_6299_(RenderType type) { return open.computeIfAbsent(type, t -> new BufferBuilder()); }
    public void m_109912_(RenderType type) {
      BufferBuilder b = open.remove(type);
      if (b != null && b.vertices > 0) System.out.println("draw " + type + ": " + b.vertices + " vertices");
    }
    public void endBatch() { List.copyOf(open.keySet()).forEach(this::m_109912_); }
  }
}

// Plain stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Vector3f;

public interface MultiBufferSource {
  VertexConsumer m_6299_(RenderType type);
  class BufferSource implements MultiBufferSource {
    private final Map<RenderType, BufferBuilder> open = new LinkedHashMap<>();
    public VertexConsumer m_6299_(RenderType type) { return open.computeIfAbsent(type, t -> new BufferBuilder()); }
    public void m_109912_(RenderType type) {
      BufferBuilder b = open.remove(type);
      if (b == null || b.vertices.isEmpty()) return;
      Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
      b.vertices.forEach(v -> { min.min(v); max.max(v); });
      System.out.println("draw " + type + ": " + b.vertices.size() + " vertices over " + LevelRenderer.at(min) + " .. " + LevelRenderer.at(max));
    }
    public void endBatch() { List.copyOf(open.keySet()).forEach(this::m_109912_); }
  }
}

// Plain stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Only four of Mojang's many vertex methods appear here.
 */
public interface VertexConsumer {
  VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z);
  VertexConsumer m_85950_(float r, float g, float b, float a);
  VertexConsumer m_7421_(float u, float v);
  void m_5752_();
}

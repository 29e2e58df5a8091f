// Plain stand-in for Minecraft's RenderBuffers.
package net.minecraft.client.renderer;

public class RenderBuffers {
  private final MultiBufferSource.BufferSource source = new MultiBufferSource.BufferSource();
  public MultiBufferSource.BufferSource m_110104_() { return source; }
}

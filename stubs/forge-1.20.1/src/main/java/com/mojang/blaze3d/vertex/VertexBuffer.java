// Plain stand-in for Mojang's VertexBuffer.
package com.mojang.blaze3d.vertex;

import java.util.List;
import net.minecraft.client.renderer.*;
import org.joml.*;

/**
 * Drawing prints each uploaded block's cell, and bind, unbind and close do nothing, unlike
 * Mojang's buffer on the GPU.
 */
public class VertexBuffer implements AutoCloseable {
  private List<BufferBuilder.Block> blocks = List.of();
  public VertexBuffer(Usage usage) {}
  public void m_85921_() {}
  public static void m_85931_() {}
  public void m_231221_(BufferBuilder.RenderedBuffer buffer) { blocks = buffer.blocks(); }
  public void m_253207_(Matrix4f modelView, Matrix4f projection, ShaderInstance shader) {
    for (BufferBuilder.Block b : blocks) // the cell: the block's turned centre less half a block
      System.out.println("block " + b.state() + " at " + LevelRenderer.at(new Matrix4f(modelView).mul(b.pose()).transformPosition(new Vector3f(.5f, .5f, .5f)).sub(.5f, .5f, .5f)));
  }
  public void close() {}
  public enum Usage { STATIC }
}

// Plain stand-in for Mojang's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.*;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.*;

/**
 * Only counts vertices and keeps added blocks; colour, texture coordinates and vertex bytes are
 * dropped here, unlike Mojang's builder.
 */
public class BufferBuilder implements VertexConsumer {
  public record Block(BlockState state, Matrix4f pose) {}
  public int vertices;
  private final List<Block> blocks = new ArrayList<>();
  public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices = 0; blocks.clear(); }
  public RenderedBuffer m_231175_() { return new RenderedBuffer(List.copyOf(blocks)); }
  public void addBlock(BlockState state, Matrix4f pose) { blocks.add(new Block(state, pose)); }
  public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { vertices++; return this; }
  public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
  public VertexConsumer m_7421_(float u, float v) { return this; }
  public void m_5752_() {}
  public record RenderedBuffer(List<Block> blocks) {}
}

// Plain stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

public class RenderType extends RenderStateShard {
  private static final RenderType LINES = new RenderType("lines"), TRANSLUCENT = new RenderType("translucent");
  private RenderType(String name) { super(name); }
  public static RenderType m_110466_() { return TRANSLUCENT; }
  public static RenderType m_110504_() { return LINES; }
  /**
   * Keeps only the name; format, mode, size, sorting and composite state, whose builder also drops
   * every shard, go unused here.
   */
  public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort, CompositeState state) {
    return new RenderType(name);
  }
  public static final class CompositeState {
    public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }
    public static class CompositeStateBuilder {
      public CompositeStateBuilder m_173292_(RenderStateShard s) { return this; }
      public CompositeStateBuilder m_173290_(RenderStateShard s) { return this; }
      public CompositeStateBuilder m_110685_(RenderStateShard s) { return this; }
      public CompositeStateBuilder m_110661_(RenderStateShard s) { return this; }
      public CompositeStateBuilder m_110687_(RenderStateShard s) { return this; }
      public CompositeState m_110691_(boolean outline) { return new CompositeState(); }
    }
  }
}

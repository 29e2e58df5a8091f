// Plain stand-in for Minecraft's RenderStateShard.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
  protected static final RenderStateShard f_173101_ = new RenderStateShard("position_color_tex"), f_110139_ = new RenderStateShard("translucent"),
      f_110110_ = new RenderStateShard("no_cull"), f_110115_ = new RenderStateShard("color_write");
  protected final String name;
  private final Runnable setup, clear;
  public RenderStateShard(String name, Runnable setup, Runnable clear) { this.name = name; this.setup = setup; this.clear = clear; }
  RenderStateShard(String name) { this(name, () -> {}, () -> {}); }
  public void m_110185_() { setup.run(); }
  public void m_110188_() { clear.run(); }
  @Override public String toString() { return name; }
  public static class TextureStateShard extends RenderStateShard {
    /**
     * Setup and clear do nothing here; Mojang's binds the texture and sets blur and mipmapping.
     */
    public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { super("texture " + texture); }
  }
}

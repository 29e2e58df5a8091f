// Plain stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
  private static final ShaderInstance POSITION_COLOR_TEX_LIGHTMAP = new ShaderInstance();
  private final Camera camera = new Camera();
  private final LightTexture lightTexture = new LightTexture();
  public Camera m_109153_() { return camera; }
  public LightTexture m_109154_() { return lightTexture; }
  public static ShaderInstance m_172835_() { return POSITION_COLOR_TEX_LIGHTMAP; }
}

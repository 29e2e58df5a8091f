// Plain stand-in for Minecraft's LightTexture.
package net.minecraft.client.renderer;

public class LightTexture {
  public void m_109891_() {}
  public void m_109896_() {}
}

// Plain stand-in for Minecraft's OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
  public static final int f_118083_ = 0;
}

// Plain stand-in for Minecraft's TextureManager.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
  private int count;
  public ResourceLocation m_118490_(String name, DynamicTexture texture) {
    // Shared counter; Mojang's counts each name apart.
    ResourceLocation id = new ResourceLocation("minecraft", "dynamic/" + name + "_" + ++count);
    System.out.println("texture " + id);
    return id;
  }
}

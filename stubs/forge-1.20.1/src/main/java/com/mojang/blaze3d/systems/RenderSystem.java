// Plain stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.VertexSorting;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

public class RenderSystem {
  private static Supplier<ShaderInstance> shader = () -> null;
  public static void setShader(Supplier<ShaderInstance> s) { shader = s; }
  public static ShaderInstance getShader() { return shader.get(); }
  /**
   * These calls do nothing here, while Minecraft's set the matching OpenGL state or projection.
   */
  public static void lineWidth(float w) {}
  public static void enableBlend() {}
  public static void disableBlend() {}
  public static void defaultBlendFunc() {}
  public static void setShaderColor(float r, float g, float b, float a) {}
  public static void setShaderTexture(int unit, ResourceLocation texture) {}
  public static void enableScissor(int x, int y, int w, int h) {}
  public static void disableScissor() {}
  public static void backupProjectionMatrix() {}
  public static void restoreProjectionMatrix() {}
  public static void setProjectionMatrix(Matrix4f m, VertexSorting sorting) {}
}

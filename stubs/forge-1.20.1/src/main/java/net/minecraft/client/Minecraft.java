// Plain stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final GameRenderer f_91063_ = new GameRenderer();
  public final Font f_91062_ = new Font();
  public ClientLevel f_91073_;
  public LocalPlayer f_91074_;
  public HitResult f_91077_;
  public Screen f_91080_;
  private final Window window = new Window();
  private final TextureManager textures = new TextureManager();
  private final RenderBuffers buffers = new RenderBuffers();
  private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
  public static Minecraft m_91087_() { return INSTANCE; }
  public TextureManager m_91097_() { return textures; }
  public Window m_91268_() { return window; }
  public RenderBuffers m_91269_() { return buffers; }
  public BlockRenderDispatcher m_91289_() { return blockRenderer; }
  /**
   * Unlike Mojang's, the old screen gets no removed call, and a null screen never brings up the
   * title or death screen.
   */
  public void m_91152_(Screen screen) {
    f_91080_ = screen;
    if (screen == null) {
      System.out.println("screen closed");
      return;
    }
    screen.init(this, window.m_85445_(), window.m_85446_());
    System.out.println("screen opened: " + screen.getClass().getSimpleName() + " \"" + screen.f_96539_.getString() + "\"");
  }
}

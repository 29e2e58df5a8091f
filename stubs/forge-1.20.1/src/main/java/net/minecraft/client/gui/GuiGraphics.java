// Plain stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Records draw calls as text lines instead of rendering; text colour, shadow, texture slices and
 * UVs, and scissor calls are ignored.
 */
public class GuiGraphics {
  private final List<String> collect;
  /** Offset of the current pose (container screens move their labels). */
  public int dx, dy;
  public GuiGraphics(List<String> collect) { this.collect = collect; }
  public void out(String line) { if (collect != null) collect.add(line); else System.out.println(line); }
  public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
    out("draw text \"" + text + "\" at " + (x + dx) + "," + (y + dy));
    return x + font.width(text);
  }
  public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }
  public void m_280260_(ResourceLocation texture, int x, int y, int w, int h, int slice, int uw, int vh, int u, int v) {
    out("draw texture " + texture + " at " + (x + dx) + "," + (y + dy) + " " + w + "x" + h);
  }
  public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    out(String.format("fill %d,%d..%d,%d #%08X", x1 + dx, y1 + dy, x2 + dx, y2 + dy, color));
  }
  public void m_280588_(int x1, int y1, int x2, int y2) {}
  public void m_280618_() {}
}

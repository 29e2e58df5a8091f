// Plain stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
  public final int x, y, width, height;
  protected final Component message;
  public boolean f_93623_ = true;
  private boolean focused;
  protected AbstractWidget(int x, int y, int width, int height, Component message) {
    this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
  }
  /**
   * Mojang's also checks visibility and plays a click sound; only the active flag, left button and
   * bounds count here.
   */
  public boolean m_6375_(double mx, double my, int button) {
    if (!f_93623_ || button != 0 || mx < x || my < y || mx >= x + width || my >= y + height) return false;
    onClick();
    return true;
  }
  protected void onClick() {}
  public boolean m_7933_(int key, int scan, int modifiers) { return false; }
  public void m_93692_(boolean focused) { this.focused = focused; }
  public boolean m_93696_() { return focused; }
  protected String where() { return " at " + x + "," + y + " " + width + "x" + height + (f_93623_ ? "" : " inactive"); }
}

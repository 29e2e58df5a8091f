// Plain stand-in for Minecraft's Checkbox.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
  private boolean selected;
  public Checkbox(int x, int y, int w, int h, Component message, boolean selected) { super(x, y, w, h, message); this.selected = selected; }
  public boolean m_93840_() { return selected; }
  /**
   * Enter and space do not toggle it here, unlike Mojang's.
   */
  @Override protected void onClick() { selected = !selected; }
  @Override public String toString() { return "checkbox [" + (selected ? "x" : " ") + "] \"" + message.getString() + "\"" + where(); }
}

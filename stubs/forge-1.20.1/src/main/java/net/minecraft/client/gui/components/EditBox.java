// Plain stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
  private String value = "";
  private int maxLength = 32;
  private Component hint;
  public EditBox(Font font, int x, int y, int w, int h, Component message) { super(x, y, w, h, message); }
  public void m_94144_(String s) { value = s.length() > maxLength ? s.substring(0, maxLength) : s; }
  public String m_94155_() { return value; }
  public void m_94199_(int n) { maxLength = n; m_94144_(value); }
  public void m_257771_(Component hint) { this.hint = hint; }
  /** Takes typed keys while focused; the stand-in handles no editing keys, so its own key press returns false. */
  public boolean m_94204_() { return m_93696_(); }
  @Override public String toString() {
    return "edit box \"" + value + "\"" + (value.isEmpty() && hint != null ? " hint \"" + hint.getString() + "\"" : "") + where();
  }
}

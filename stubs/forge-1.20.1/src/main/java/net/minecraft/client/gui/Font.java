// Plain stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
  public int m_92852_(Component text) { return width(text.getString()); }
  int width(String s) { return s.length() * 6; }
}

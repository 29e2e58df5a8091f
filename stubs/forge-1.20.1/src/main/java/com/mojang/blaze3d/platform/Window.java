// Plain stand-in for Mojang's Window.
package com.mojang.blaze3d.platform;

/**
 * Every value is fixed, while Minecraft reads them from the live window.
 */
public class Window {
  public long m_85439_() { return 1L; }
  public int m_85442_() { return 480; }
  public int m_85445_() { return 427; }
  public int m_85446_() { return 240; }
  public double m_85449_() { return 2.0; }
}

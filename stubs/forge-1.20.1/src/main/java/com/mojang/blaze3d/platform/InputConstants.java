// Plain stand-in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

import java.util.*;

public class InputConstants {
  public static final Set<Integer> HELD = new HashSet<>();
  /**
   * The window is ignored, while Minecraft asks GLFW whether the key is pressed.
   */
  public static boolean m_84830_(long window, int key) { return HELD.contains(key); }
}

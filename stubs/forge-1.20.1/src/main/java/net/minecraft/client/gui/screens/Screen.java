// Plain stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  public final Component f_96539_;
  public final List<AbstractWidget> widgets = new ArrayList<>();
  private AbstractWidget focused;
  protected Minecraft f_96541_;
  protected Font f_96547_;
  public int f_96543_, f_96544_;
  protected Screen(Component title) { f_96539_ = title; }
  public void init(Minecraft mc, int width, int height) {
    f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height;
    widgets.clear();
    m_7856_();
  }
  protected void m_7856_() {}
  public <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }
  /** The focused widget gets the keys: the initial one, or the box the console types into. */
  public void m_264313_(AbstractWidget widget) { m_7522_(widget); }
  public void m_7522_(AbstractWidget widget) {
    if (focused != null) focused.m_93692_(false);
    focused = widget;
    if (widget != null) widget.m_93692_(true);
  }
  public void m_7379_() { f_96541_.m_91152_(null); }
  public void m_280273_(GuiGraphics g) { g.out("draw background"); }
  public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    for (int i = 0; i < widgets.size(); i++) g.out("[" + i + "] " + widgets.get(i));
  }
  /**
   * Mojang's also focuses the clicked widget; here focus stays put, so keys still go to the
   * earlier one.
   */
  public boolean m_6375_(double mx, double my, int button) {
    for (AbstractWidget w : widgets) if (w.m_6375_(mx, my, button)) return true;
    return false;
  }
  /**
   * Release, drag and scroll reach no widget here, unlike Mojang's.
   */
  public boolean m_6348_(double mx, double my, int button) { return false; }
  public boolean m_7979_(double mx, double my, int button, double dx, double dy) { return false; }
  public boolean m_6050_(double mx, double my, double delta) { return false; }
  /** Escape (256) closes the screen; other keys go to the focused widget. */
  public boolean m_7933_(int key, int scan, int modifiers) {
    if (key == 256) { m_7379_(); return true; }
    return focused != null && focused.m_7933_(key, scan, modifiers);
  }
}

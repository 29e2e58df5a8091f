// Plain stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
  protected final T f_97732_;
  protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97735_, f_97736_;
  public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
  @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
  /**
   * Slots, hovered items and tooltips are not drawn here, unlike Mojang's.
   */
  @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
    m_7286_(g, partialTick, mouseX, mouseY);
    super.m_88315_(g, mouseX, mouseY, partialTick);
    g.dx = f_97735_; g.dy = f_97736_;
    m_280003_(g, mouseX, mouseY);
    g.dx = g.dy = 0;
  }
  protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);
  /**
   * Mojang's also draws the player inventory label; only the title is drawn here.
   */
  protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, 0x404040, false); }
  /** A key the screen and its focused widget leave alone closes it when it is the inventory key, E (69). */
  @Override public boolean m_7933_(int key, int scan, int modifiers) {
    if (super.m_7933_(key, scan, modifiers)) return true;
    if (key == 69) { m_7379_(); return true; }
    return false;
  }
  @Override public void m_7379_() { f_96541_.f_91074_.closeContainer(); super.m_7379_(); }
}

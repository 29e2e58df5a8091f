// Plain stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
  public final ItemStack[] items = new ItemStack[36];
  public int selected;
  public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }
  public ItemStack m_36056_() { return items[selected]; }
  /**
   * Merges only untagged stacks whose whole count fits; Minecraft also matches tags and fills
   * stacks partly.
   */
  public boolean m_36054_(ItemStack s) {
    for (ItemStack t : items)
      if (!t.m_41619_() && t.m_41720_() == s.m_41720_() && t.m_41783_() == null && s.m_41783_() == null
          && t.m_41613_() + s.m_41613_() <= t.m_41741_()) {
        t.m_41769_(s.m_41613_());
        s.m_41774_(s.m_41613_());
        return true;
      }
    for (int i = 0; i < items.length; i++) if (items[i].m_41619_()) { items[i] = s; return true; }
    return false;
  }
}

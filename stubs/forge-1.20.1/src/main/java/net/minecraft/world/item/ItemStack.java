// Plain stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private CompoundTag tag;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
  /** The item, or null for an empty stack. */
  public Item m_41720_() { return m_41619_() ? null : item; }
  public boolean m_41619_() { return item == null || count <= 0; }
  public int m_41613_() { return count; }
  /**
   * Throws for a stack built with a null item, where an empty Minecraft stack reports air's limit.
   */
  public int m_41741_() { return item.maxStackSize; }
  public void m_41769_(int n) { count += n; }
  public void m_41774_(int n) { count -= n; }
  public ItemStack m_41777_() {
    ItemStack c = new ItemStack(item, count);
    if (tag != null) c.tag = tag.m_6426_();
    return c;
  }
  public static boolean m_41728_(ItemStack a, ItemStack b) {
    return a.m_41619_() && b.m_41619_() || a.item == b.item && a.count == b.count && Objects.equals(a.tag, b.tag);
  }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
  public void m_41751_(CompoundTag tag) { this.tag = tag; }
  @Override public String toString() { return m_41619_() ? "empty" : count + " " + item + (tag == null ? "" : " " + tag); }
}

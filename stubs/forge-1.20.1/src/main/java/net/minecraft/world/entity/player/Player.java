// Plain stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
  private final Inventory inventory;
  public AbstractContainerMenu f_36096_;
  public boolean creative;
  protected Player(Level level, Inventory inventory) { super(level); this.inventory = inventory; }
  public ItemStack m_21120_(InteractionHand hand) { return inventory.m_36056_(); }
  public boolean m_7500_() { return creative; }
  public Inventory m_150109_() { return inventory; }
  /**
   * Only prints; no item entity is spawned as in Minecraft.
   */
  public void m_36176_(ItemStack stack, boolean randomly) { System.out.println("drop " + stack + " from " + m_7755_().getString()); }
  /**
   * Every player gets the same fixed name, unlike Minecraft's profile name.
   */
  public Component m_7755_() { return Component.m_237113_("Player"); }
  /**
   * Prints instead of sending the message to a client.
   */
  public void m_5661_(Component message, boolean actionBar) {
    String style = message instanceof MutableComponent m && !m.styles.isEmpty() ? " " + m.styles : "";
    System.out.println((actionBar ? "actionbar" : "chat") + style + ": " + message.getString());
  }
}

// Plain stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  final int maxStackSize;
  public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
  public Item m_5456_() { return this; }
  public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    return InteractionResultHolder.m_19098_(player.m_21120_(hand));
  }
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
  /**
   * Prints the full namespaced key, or null if unregistered; Minecraft prints only the path.
   */
  @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }
  public static class Properties {
    int maxStackSize = 64;
    public Properties m_41487_(int n) { maxStackSize = n; return this; }
  }
}

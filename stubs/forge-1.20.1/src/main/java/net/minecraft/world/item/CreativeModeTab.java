// Plain stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
  public final Component title;
  public final Supplier<ItemStack> icon;
  private final DisplayItemsGenerator generator;
  private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }
  public static Builder builder() { return new Builder(); }
  public List<ItemStack> items() {
    List<ItemStack> list = new ArrayList<>();
    // Keeps duplicate items; the game's tab builder throws when the same stack is added twice.
    generator.accept(new ItemDisplayParameters(), i -> list.add(new ItemStack(i)));
    return list;
  }
  public static class Builder {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator generator;
    public Builder m_257941_(Component c) { title = c; return this; }
    public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
    public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
    public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
  }
  public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
  public interface Output { void m_246326_(ItemLike item); }
  public static class ItemDisplayParameters {}
}

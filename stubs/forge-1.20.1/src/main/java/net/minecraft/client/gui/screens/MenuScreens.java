// Plain stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
  /**
   * A repeated type silently replaces its factory here; Mojang's throws IllegalStateException.
   */
  public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
    SCREENS.put(type, constructor);
    System.out.println("screen factory for " + ForgeRegistries.MENU_TYPES.getKey(type));
  }
  /**
   * An unregistered type fails with NullPointerException here; Mojang's logs a warning and opens
   * nothing.
   */
  public static void open(MenuType<?> type, int id, Component title, FriendlyByteBuf buf) {
    Minecraft mc = Minecraft.m_91087_();
    Inventory inventory = mc.f_91074_.m_150109_();
    AbstractContainerMenu menu = type.create(id, inventory, buf);
    ScreenConstructor constructor = SCREENS.get(type);
    mc.f_91074_.f_36096_ = menu;
    mc.m_91152_(constructor.create(menu, inventory, title));
  }
  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
    U create(T menu, Inventory inventory, Component title);
  }
}

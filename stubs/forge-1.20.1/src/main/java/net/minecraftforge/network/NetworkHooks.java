// Plain stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
  private static int nextId;
  public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
    int id = ++nextId;
    AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
    player.f_36096_ = menu;
    FriendlyByteBuf buf = new FriendlyByteBuf();
    extraData.accept(buf);
    // Opens directly here; Forge sends an open-screen packet to the client.
    MenuScreens.open(menu.m_6772_(), id, provider.m_5446_(), buf);
  }
}

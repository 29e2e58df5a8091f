// Plain stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.*;

public class LocalPlayer extends Player {
  /** The same player on the integrated server, where client packets arrive. */
  public final ServerPlayer server;
  public LocalPlayer(ClientLevel level, Inventory inventory, ServerPlayer server) { super(level, inventory); this.server = server; }
  public void closeContainer() { server.f_36096_ = null; f_36096_ = null; }
}

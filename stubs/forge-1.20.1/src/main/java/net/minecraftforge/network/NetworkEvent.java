// Plain stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
  public static class Context {
    private final ServerPlayer sender;
    public Context(ServerPlayer sender) { this.sender = sender; }
    /** The stand-in runs handlers on its one main thread, so the work runs at once. */
    public void enqueueWork(Runnable r) { r.run(); }
    public ServerPlayer getSender() { return sender; }
    public void setPacketHandled(boolean handled) {}
  }
}

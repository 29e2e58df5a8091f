// Plain stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final ResourceLocation name;
  private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
  public SimpleChannel(ResourceLocation name) { this.name = name; }
  /**
   * Direction is ignored; Forge rejects messages arriving the other way.
   */
  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type, id); }
  public <M> void sendToServer(M message) { ((MessageBuilder<M>) messages.get(message.getClass())).send(message); }
  public class MessageBuilder<M> {
    private final Class<M> type;
    private final int id;
    private BiConsumer<M, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
    MessageBuilder(Class<M> type, int id) { this.type = type; this.id = id; }
    public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
    public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
    public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) { handler = h; return this; }
    public void add() {
      messages.put(type, this);
      System.out.println("packet " + id + " " + type.getSimpleName() + " on " + name);
    }
    /**
     * Encodes, decodes and handles in-process; Forge writes the packet to the server connection.
     */
    void send(M message) {
      FriendlyByteBuf buf = new FriendlyByteBuf();
      encoder.accept(message, buf);
      System.out.println("packet " + type.getSimpleName() + " to server, " + buf.readableBytes() + " bytes");
      M decoded = decoder.apply(buf);
      NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.server);
      handler.accept(decoded, () -> context);
    }
  }
}

// Plain stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
  public static class ChannelBuilder {
    private final ResourceLocation name;
    private Supplier<String> version;
    private Predicate<String> clientAccepts, serverAccepts;
    private ChannelBuilder(ResourceLocation name) { this.name = name; }
    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
    public ChannelBuilder networkProtocolVersion(Supplier<String> v) { version = v; return this; }
    public ChannelBuilder clientAcceptedVersions(Predicate<String> p) { clientAccepts = p; return this; }
    public ChannelBuilder serverAcceptedVersions(Predicate<String> p) { serverAccepts = p; return this; }
    public SimpleChannel simpleChannel() {
      String v = version.get();
      // Checks its own version at build time; Forge tests accepted versions against the remote
      // side when connecting.
      if (!clientAccepts.test(v) || !serverAccepts.test(v)) throw new IllegalStateException("Channel " + name + " refuses its own version " + v);
      return new SimpleChannel(name);
    }
  }
}

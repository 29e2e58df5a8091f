// Plain stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private final IForgeRegistry<T> registry;
  private final String namespace;
  private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
  private DeferredRegister(IForgeRegistry<T> registry, String namespace) { this.registry = registry; this.namespace = namespace; }
  public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String namespace) { return new DeferredRegister<>(registry, namespace); }
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(namespace, name), registry);
    // Duplicate names are both kept, the later winning; Forge throws on a duplicate name.
    entries.put(o, supplier);
    return o;
  }
  public void register(IEventBus modBus) { modBus.register(this); }
  @SubscribeEvent
  public void onRegister(RegisterEvent event) {
    if (event.registry != registry) return;
    entries.forEach((o, s) -> registry.register(o.id, s.get()));
    System.out.println("registered " + registry.name + " " + entries.keySet().stream().map(o -> o.id).toList());
  }
}

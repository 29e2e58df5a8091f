// Plain stand-in for Forge's IForgeRegistry, here the registry itself.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> implements HolderGetter<V>, Iterable<V> {
  private static final Map<String, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
  public final String name;
  private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
  private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
  private IForgeRegistry(String name) { this.name = name; }
  public static <V> IForgeRegistry<V> of(String name) { return (IForgeRegistry<V>) ALL.computeIfAbsent(name, IForgeRegistry::new); }
  /**
   * Accepts any time and overwrites a reused id; Forge's frozen registries reject late entries.
   */
  public void register(ResourceLocation id, V value) { byId.put(id, value); byValue.put(value, id); }
  public V getValue(ResourceLocation id) { return byId.get(id); }
  public ResourceLocation getKey(V value) { return byValue.get(value); }
  public Iterator<V> iterator() { return byId.values().iterator(); }
}

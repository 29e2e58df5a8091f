// Plain stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/**
 * No getId or isPresent, unlike Forge.
 */
public final class RegistryObject<T> implements Supplier<T> {
  final ResourceLocation id;
  private final IForgeRegistry<?> registry;
  RegistryObject(ResourceLocation id, IForgeRegistry<?> registry) { this.id = id; this.registry = registry; }
  public T get() {
    Object v = registry.getValue(id);
    if (v == null) throw new NullPointerException("Registry Object not present: " + id);
    return (T) v;
  }
}

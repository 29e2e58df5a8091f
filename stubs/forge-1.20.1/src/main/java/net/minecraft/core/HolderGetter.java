// Plain stand-in for Minecraft's HolderGetter.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface HolderGetter<T> {
  T getValue(ResourceLocation id);
}

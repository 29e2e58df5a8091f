// Plain stand-in for Minecraft's NbtUtils.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class NbtUtils {
  public static BlockState m_247651_(HolderGetter<Block> blocks, CompoundTag tag) {
    // Without a Name key the lookup runs on an empty path in the minecraft namespace, where
    // Minecraft returns air at once.
    Block block = blocks.getValue(ResourceLocation.parse(tag.m_128461_("Name")));
    if (block == null) return Blocks.f_50016_.m_49966_();
    BlockState s = block.m_49966_();
    CompoundTag props = tag.m_128469_("Properties");
    for (Property<?> p : block.f_49792_.properties) if (props.m_128441_(p.name)) s = s.set(p, props.m_128461_(p.name));
    return s;
  }
  public static CompoundTag m_129202_(BlockState state) {
    CompoundTag tag = new CompoundTag();
    tag.m_128359_("Name", ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString());
    if (!state.values.isEmpty()) {
      CompoundTag props = new CompoundTag();
      state.values.forEach((p, v) -> props.m_128359_(p.name, v.toString()));
      tag.m_128365_("Properties", props);
    }
    return tag;
  }
}

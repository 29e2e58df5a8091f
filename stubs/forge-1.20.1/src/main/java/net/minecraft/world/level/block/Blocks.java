// Plain stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
  public static final Block f_50016_ = register("air"), f_50069_ = register("stone"), f_50752_ = register("bedrock"),
      f_50454_ = register("structure_void");
  static {
    for (String name : new String[]{"dirt", "oak_planks", "glass"}) register(name);
  }
  private static Block register(String name) {
    Block block = new Block(BlockBehaviour.Properties.m_284310_());
    ResourceLocation id = new ResourceLocation("minecraft", name);
    ForgeRegistries.BLOCKS.register(id, block);
    // Air gets no item here, unlike Minecraft, which registers an air item.
    if (!name.equals("air")) ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
    return block;
  }
}

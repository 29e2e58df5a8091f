// Plain stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
  /**
   * Starts empty; Forge's hold vanilla entries too.
   */
  public static final IForgeRegistry<Block> BLOCKS = IForgeRegistry.of("block");
  public static final IForgeRegistry<Item> ITEMS = IForgeRegistry.of("item");
  public static final IForgeRegistry<MenuType<?>> MENU_TYPES = IForgeRegistry.of("menu");
}

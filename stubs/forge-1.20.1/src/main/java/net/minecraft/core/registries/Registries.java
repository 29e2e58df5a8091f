// Plain stand-in for Minecraft's Registries (its keys are the registries themselves here).
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.IForgeRegistry;

public final class Registries {
  public static final IForgeRegistry<Block> f_256747_ = IForgeRegistry.of("block");
  public static final IForgeRegistry<CreativeModeTab> f_279569_ = IForgeRegistry.of("creative_mode_tab");
}

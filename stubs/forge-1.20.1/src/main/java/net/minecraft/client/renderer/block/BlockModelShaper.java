// Plain stand-in for Minecraft's BlockModelShaper.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelShaper {
  private static final BakedModel MODEL = new BakedModel() {};
  /**
   * One empty model for every state, unlike Mojang's.
   */
  public BakedModel m_110893_(BlockState state) { return MODEL; }
}

// Plain stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
  public BlockPlaceContext(UseOnContext c) { super(c.player, c.hand, c.hit); }
  /**
   * Always the neighbour block; Minecraft may reuse a replaceable clicked block.
   */
  @Override public BlockPos m_8083_() { return hit.m_82425_().m_121945_(hit.m_82434_()); }
}

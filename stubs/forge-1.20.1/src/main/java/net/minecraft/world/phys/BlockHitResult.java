// Plain stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
  private final Direction direction;
  private final BlockPos pos;
  public BlockHitResult(Direction direction, BlockPos pos) { this.direction = direction; this.pos = pos; }
  public BlockPos m_82425_() { return pos; }
  public Direction m_82434_() { return direction; }
  public Type m_6662_() { return Type.BLOCK; }
}

// Plain stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
  private final Block block;
  public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
  @Override public InteractionResult m_6225_(UseOnContext context) {
    BlockPlaceContext place = new BlockPlaceContext(context);
    Level level = context.m_43725_();
    // Only air counts as free here; Minecraft also places into replaceable blocks, checks
    // collisions and plays a place sound.
    if (!level.m_8055_(place.m_8083_()).m_60795_()) return InteractionResult.FAIL;
    BlockState state = block.m_5573_(place);
    if (state == null) return InteractionResult.FAIL;
    level.m_7731_(place.m_8083_(), state, 11);
    if (context.m_43723_() != null && !context.m_43723_().m_7500_()) context.m_43722_().m_41774_(1);
    return InteractionResult.CONSUME;
  }
}

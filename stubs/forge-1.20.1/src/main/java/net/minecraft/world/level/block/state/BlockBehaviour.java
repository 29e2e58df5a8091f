// Plain stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
  protected final Properties properties;
  protected BlockBehaviour(Properties properties) { this.properties = properties; }
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Block.m_49796_(0, 0, 0, 16, 16, 16); }
  public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    return InteractionResult.PASS;
  }
  public static class Properties {
    public ToIntFunction<BlockState> light = s -> 0;
    public static Properties m_284310_() { return new Properties(); }
    public Properties m_60953_(ToIntFunction<BlockState> f) { light = f; return this; }
    /** No occlusion is computed in the stand-in, so this changes nothing. */
    public Properties m_60955_() { return this; }
  }
}

// Plain stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
  private static final List<BlockState> BY_ID = new ArrayList<>();
  public final StateDefinition<Block, BlockState> f_49792_;
  private BlockState defaultState;
  public Block(BlockBehaviour.Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    m_7926_(builder);
    f_49792_ = builder.create();
    BY_ID.addAll(f_49792_.m_61056_());
    defaultState = f_49792_.m_61090_();
  }
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
  protected final void m_49959_(BlockState state) { defaultState = state; }
  public final BlockState m_49966_() { return defaultState; }
  public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
  public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return properties.light.applyAsInt(state); }
  public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
    return new VoxelShape(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
  }
  /**
   * An unknown state gives -1 here, unlike Minecraft, whose Block.getId gives 0 for a state it
   * does not know.
   */
  public static int m_49956_(BlockState state) { return BY_ID.indexOf(state); }
  public static BlockState m_49803_(int id) { return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : Blocks.f_50016_.m_49966_(); }
  @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}

// Plain stand-in for Minecraft's Level: a flat world that keeps changed blocks.
package net.minecraft.world.level;

import java.util.Map;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraftforge.registries.IForgeRegistry;

public abstract class Level implements BlockAndTintGetter {
  private static final LevelLightEngine LIGHT = new LevelLightEngine();
  public final boolean f_46443_;
  private final Map<BlockPos, BlockState> blocks;
  private final RandomSource random = new RandomSource();
  protected Level(Map<BlockPos, BlockState> blocks, boolean clientSide) { this.blocks = blocks; this.f_46443_ = clientSide; }
  public BlockState m_8055_(BlockPos pos) {
    BlockState s = blocks.get(pos);
    if (s != null) return s;
    // Unset positions read as a flat world: bedrock at y -64, stone below 64, and air above.
    return (pos.m_123342_() == -64 ? Blocks.f_50752_ : pos.m_123342_() < 64 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
  }
  /**
   * Flags are ignored, so there are no neighbour updates or client sync; an identical state
   * returns false.
   */
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    if (m_8055_(pos) == state) return false;
    blocks.put(pos, state);
    if (!f_46443_) System.out.println("set " + xyz(pos) + " " + state);
    return true;
  }
  public boolean m_46961_(BlockPos pos, boolean drop) {
    BlockState s = m_8055_(pos);
    if (s.m_60795_()) return false;
    Item item = Item.BY_BLOCK.get(s.m_60734_());
    if (drop && item != null) System.out.println("drop 1 " + item + " at " + xyz(pos));
    return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
  }
  public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    System.out.println("sound " + sound + " at " + xyz(pos) + " volume " + volume + " pitch " + pitch);
  }
  private static String xyz(BlockPos p) { return p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_(); }
  /**
   * Layer and sky are ignored: light is the best emission of any stored block minus its Manhattan
   * distance, so a source of 15 three blocks away gives 12.
   */
  public int m_45517_(LightLayer layer, BlockPos pos) {
    int best = 0;
    for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
      BlockPos p = e.getKey();
      int d = Math.abs(p.m_123341_() - pos.m_123341_()) + Math.abs(p.m_123342_() - pos.m_123342_()) + Math.abs(p.m_123343_() - pos.m_123343_());
      best = Math.max(best, e.getValue().m_60734_().getLightEmission(e.getValue(), this, p) - d);
    }
    return best;
  }
  public BlockEntity m_7702_(BlockPos pos) { return null; }
  public FluidState m_6425_(BlockPos pos) { return FluidState.EMPTY; }
  public int m_141928_() { return 384; }
  public int m_141937_() { return -64; }
  public float m_7717_(Direction direction, boolean shade) { return 1; }
  public LevelLightEngine m_5518_() { return LIGHT; }
  public int m_6171_(BlockPos pos, ColorResolver resolver) { return -1; }
  public RandomSource m_213780_() { return random; }
  public <T> HolderGetter<T> m_246945_(IForgeRegistry<T> key) { return key; }
}

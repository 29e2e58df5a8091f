// Plain stand-in for Minecraft's StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
  private record Info(BlockPos pos, BlockState state) {}
  private final List<Info> blocks = new ArrayList<>();
  private Vec3i size = Vec3i.f_123288_;
  /** Every block of the box (air too) but those of {@code ignore}; the stand-in world has no entities. */
  public void m_163802_(Level level, BlockPos origin, Vec3i size, boolean withEntities, Block ignore) {
    blocks.clear();
    this.size = size;
    BlockPos.m_121990_(origin, origin.m_121955_(size).m_7918_(-1, -1, -1)).forEach(p -> {
      BlockState s = level.m_8055_(p);
      if (!s.m_60713_(ignore)) blocks.add(new Info(p.m_7918_(-origin.m_123341_(), -origin.m_123342_(), -origin.m_123343_()), s));
    });
  }
  /**
   * Writes only size, blocks and palette here; Minecraft also writes entities and a data version.
   */
  public CompoundTag m_74618_(CompoundTag tag) {
    List<BlockState> palette = new ArrayList<>();
    ListTag list = new ListTag(), paletteTag = new ListTag();
    for (Info i : blocks) {
      if (!palette.contains(i.state)) palette.add(i.state);
      CompoundTag b = new CompoundTag();
      b.m_128365_("pos", ints(i.pos));
      b.m_128405_("state", palette.indexOf(i.state));
      list.add(b);
    }
    palette.forEach(s -> paletteTag.add(NbtUtils.m_129202_(s)));
    tag.m_128365_("size", ints(size));
    tag.m_128365_("blocks", list);
    tag.m_128365_("palette", paletteTag);
    return tag;
  }
  public void m_246595_(HolderGetter<Block> lookup, CompoundTag tag) {
    blocks.clear();
    size = vec(tag.m_128437_("size", 3));
    ListTag paletteTag = tag.m_128437_("palette", 10), list = tag.m_128437_("blocks", 10);
    List<BlockState> palette = new ArrayList<>();
    for (int i = 0; i < paletteTag.size(); i++) palette.add(NbtUtils.m_247651_(lookup, paletteTag.m_128728_(i)));
    for (int i = 0; i < list.size(); i++) {
      CompoundTag b = list.m_128728_(i);
      Vec3i p = vec(b.m_128437_("pos", 3));
      blocks.add(new Info(BlockPos.f_121853_.m_121955_(p), palette.get(b.m_128451_("state"))));
    }
  }
  /** Each block goes to pos plus its position turned about the template origin (x east, z south, seen from above). */
  public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
    for (Info i : blocks) {
      int x = i.pos.m_123341_(), y = i.pos.m_123342_(), z = i.pos.m_123343_();
      // Each state is placed as saved here; Minecraft also mirrors and rotates the block state
      // itself, such as its facing.
      level.m_7731_(pos.m_121955_(switch (settings.rotation) {
        case CLOCKWISE_90 -> new Vec3i(-z, y, x);
        case CLOCKWISE_180 -> new Vec3i(-x, y, -z);
        case COUNTERCLOCKWISE_90 -> new Vec3i(z, y, -x);
        case NONE -> i.pos;
      }), i.state, flags);
    }
    return !blocks.isEmpty();
  }
  private static ListTag ints(Vec3i v) {
    ListTag l = new ListTag();
    for (int n : new int[]{v.m_123341_(), v.m_123342_(), v.m_123343_()}) l.add(IntTag.m_128679_(n));
    return l;
  }
  private static Vec3i vec(ListTag l) { return new Vec3i(l.m_128763_(0), l.m_128763_(1), l.m_128763_(2)); }
}

// Plain stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
  private final Block block;
  public final Map<Property<?>, Comparable<?>> values;
  private final StateDefinition<Block, BlockState> definition;
  BlockState(Block block, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
    this.block = block; this.values = values; this.definition = definition;
  }
  public Block m_60734_() { return block; }
  public boolean m_60713_(Block b) { return block == b; }
  public boolean m_60795_() { return block == Blocks.f_50016_; }
  /**
   * Gives pos.hashCode() here, unlike Minecraft, which derives the seed from the coordinates with
   * Mth.getSeed.
   */
  public long m_60726_(BlockPos pos) { return pos.hashCode(); }
  public <T extends Comparable<T>> T m_61143_(Property<T> p) {
    if (!values.containsKey(p)) throw new IllegalArgumentException(block + " has no " + p.name);
    return (T) values.get(p);
  }
  public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
    if (!values.containsKey(p) || !p.values.contains(v)) throw new IllegalArgumentException(block + " has no " + p.name + "=" + v);
    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
    m.put(p, v);
    return definition.states.get(m);
  }
  public <T extends Comparable<T>> BlockState set(Property<T> p, String value) {
    return m_61124_(p, p.parse(value).orElseThrow(() -> new IllegalArgumentException(block + " has no " + p.name + "=" + value)));
  }
  @Override public String toString() {
    return block + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().name + "=" + e.getValue())
        .collect(Collectors.joining(",", "[", "]")));
  }
}

// Plain stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  public final List<Property<?>> properties;
  final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();
  StateDefinition(O owner, List<Property<?>> properties) {
    this.properties = properties;
    List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
    for (Property<?> p : properties)
      combos = combos.stream().flatMap(c -> p.values.stream().map(v -> {
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
        m.put(p, v);
        return m;
      })).toList();
    for (Map<Property<?>, Comparable<?>> c : combos)
      states.put(c, (S) new BlockState((Block) owner, c, (StateDefinition<Block, BlockState>) this));
  }
  public S m_61090_() { return states.values().iterator().next(); }
  public List<S> m_61056_() { return List.copyOf(states.values()); }
  public Property<?> m_61081_(String name) { return properties.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null); }
  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();
    public Builder(O owner) { this.owner = owner; }
    /**
     * Adds without checks here, unlike Minecraft, whose builder throws on a duplicate or badly
     * formed property name.
     */
    public Builder<O, S> m_61104_(Property<?>... p) { properties.addAll(List.of(p)); return this; }
    public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
  }
}

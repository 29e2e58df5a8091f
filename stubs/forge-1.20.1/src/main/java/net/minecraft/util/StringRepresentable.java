// Plain stand-in for Minecraft's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.*;
import java.util.function.Supplier;

public interface StringRepresentable {
  String m_7912_();
  static <E extends Enum<E> & StringRepresentable> EnumCodec<E> m_216439_(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }
  class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
    private final E[] values;
    EnumCodec(E[] values) { this.values = values; }
    /**
     * Always uses names; the game's codec uses ordinals when the ops compress maps.
     */
    public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) { return DataResult.success(ops.createString(input.m_7912_())); }
    public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
      String name = ops.getStringValue(input).resultOrPartial(e -> {}).orElse(null);
      for (E v : values) if (v.m_7912_().equals(name)) return DataResult.success(v);
      return DataResult.error("Unknown element name: " + name);
    }
  }
}

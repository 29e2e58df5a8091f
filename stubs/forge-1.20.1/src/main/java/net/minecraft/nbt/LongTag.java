// Plain stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

import java.io.*;

public record LongTag(long value) implements Tag {
  /**
   * Always a new tag; Minecraft caches small values.
   */
  public static LongTag valueOf(long v) { return new LongTag(v); }
  public Tag m_6426_() { return this; }
  public byte getId() { return 4; }
  public void write(DataOutput out) throws IOException { out.writeLong(value); }
  @Override public String toString() { return value + "L"; }
}

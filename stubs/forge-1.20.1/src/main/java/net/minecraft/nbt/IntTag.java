// Plain stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int value) implements Tag {
  /**
   * Always a new tag; Minecraft caches small values.
   */
  public static IntTag m_128679_(int v) { return new IntTag(v); }
  public Tag m_6426_() { return this; }
  public byte getId() { return 3; }
  public void write(DataOutput out) throws IOException { out.writeInt(value); }
  @Override public String toString() { return String.valueOf(value); }
}

// Plain stand-in for Minecraft's ByteTag.
package net.minecraft.nbt;

import java.io.*;

public record ByteTag(byte value) implements Tag {
  /**
   * Each call builds a new tag, where Minecraft hands back one of two cached ones.
   */
  public static ByteTag valueOf(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
  public Tag m_6426_() { return this; }
  public byte getId() { return 1; }
  public void write(DataOutput out) throws IOException { out.writeByte(value); }
  @Override public String toString() { return value + "b"; }
}

// Plain stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String value) implements Tag {
  public static StringTag valueOf(String s) { return new StringTag(s); }
  public Tag m_6426_() { return this; }
  public byte getId() { return 8; }
  public void write(DataOutput out) throws IOException { out.writeUTF(value); }
  /**
   * Quotes inside the value are not escaped, unlike Minecraft.
   */
  @Override public String toString() { return '"' + value + '"'; }
}

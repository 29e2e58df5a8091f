// Plain stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  public byte getId() { return 9; }
  public ListTag m_6426_() {
    ListTag l = new ListTag();
    forEach(t -> l.add(t.m_6426_()));
    return l;
  }
  /**
   * The type is read off the first element, and mixed types are not refused as they are in
   * Minecraft.
   */
  byte elementType() { return isEmpty() ? 0 : get(0).getId(); }
  public void write(DataOutput out) throws IOException {
    out.writeByte(elementType());
    out.writeInt(size());
    for (Tag t : this) t.write(out);
  }
  public CompoundTag m_128728_(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
  public int m_128763_(int i) { return i < size() && get(i) instanceof IntTag t ? t.value() : 0; }
}

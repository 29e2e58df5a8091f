// Plain stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
  /**
   * Entries keep insertion order here; Minecraft keeps them in a hash map.
   */
  private final Map<String, Tag> tags = new LinkedHashMap<>();
  public byte getId() { return 10; }
  public void write(DataOutput out) throws IOException {
    for (Map.Entry<String, Tag> e : tags.entrySet()) {
      out.writeByte(e.getValue().getId());
      out.writeUTF(e.getKey());
      e.getValue().write(out);
    }
    out.writeByte(0);
  }
  public CompoundTag m_6426_() {
    CompoundTag c = new CompoundTag();
    tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
    return c;
  }
  @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
  @Override public int hashCode() { return tags.hashCode(); }
  public void m_128359_(String key, String v) { tags.put(key, StringTag.valueOf(v)); }
  public Tag m_128365_(String key, Tag t) { return tags.put(key, t); }
  public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
  public Tag m_128423_(String key) { return tags.get(key); }
  /**
   * Only an exact type id matches here; Minecraft also takes 99 for any numeric tag.
   */
  public boolean m_128425_(String key, int type) { Tag t = tags.get(key); return t != null && t.getId() == type; }
  public boolean m_128441_(String key) { return tags.containsKey(key); }
  /**
   * Only an IntTag is read here; Minecraft converts any numeric tag.
   */
  public int m_128451_(String key) { return tags.get(key) instanceof IntTag t ? t.value() : 0; }
  public String m_128461_(String key) { return tags.get(key) instanceof StringTag t ? t.value() : ""; }
  public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
  public void m_128473_(String key) { tags.remove(key); }
  public ListTag m_128437_(String key, int type) {
    return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag();
  }
  @Override public String toString() {
    return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
  }
}

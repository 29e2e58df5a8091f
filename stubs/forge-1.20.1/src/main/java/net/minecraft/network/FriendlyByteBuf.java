// Plain stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.chat.Component;

public class FriendlyByteBuf {
  private byte[] data = new byte[64];
  private int written, read;
  public void writeByte(int b) {
    if (written == data.length) data = Arrays.copyOf(data, written * 2);
    data[written++] = (byte) b;
  }
  public byte readByte() {
    if (read >= written) throw new IndexOutOfBoundsException("read past the end");
    return data[read++];
  }
  public int readableBytes() { return written - read; }
  public void writeBoolean(boolean b) { writeByte(b ? 1 : 0); }
  public boolean readBoolean() { return readByte() != 0; }
  public void writeInt(int v) { for (int s = 24; s >= 0; s -= 8) writeByte(v >> s); }
  public int readInt() { return readByte() << 24 | (readByte() & 255) << 16 | (readByte() & 255) << 8 | readByte() & 255; }
  public void m_130130_(int v) {
    for (; (v & -128) != 0; v >>>= 7) writeByte(v & 127 | 128);
    writeByte(v);
  }
  /**
   * There is no five-byte limit here, where Minecraft throws once a VarInt runs longer.
   */
  public int m_130242_() {
    int v = 0;
    for (int shift = 0; ; shift += 7) {
      byte b = readByte();
      v |= (b & 127) << shift;
      if (b >= 0) return v;
    }
  }
  public FriendlyByteBuf m_130070_(String s) {
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    m_130130_(b.length);
    for (byte x : b) writeByte(x);
    return this;
  }
  public String m_130277_() { return m_130136_(32767); }
  /**
   * Errors differ: Minecraft throws DecoderException and also rejects a byte length over three
   * times max before decoding.
   */
  public String m_130136_(int max) {
    int n = m_130242_();
    if (n > readableBytes()) throw new IndexOutOfBoundsException("string past the end");
    String s = new String(data, (read += n) - n, n, StandardCharsets.UTF_8);
    if (s.length() > max) throw new IllegalStateException("string longer than " + max);
    return s;
  }
  /** A component travels as the text the server resolved, and comes back as a literal. */
  public void m_130083_(Component c) { m_130070_(c.getString()); }
  public Component m_130238_() { return Component.m_237113_(m_130277_()); }
  public <T> void m_236828_(Collection<T> c, Writer<T> writer) {
    m_130130_(c.size());
    c.forEach(t -> writer.accept(this, t));
  }
  public void m_130068_(Enum<?> e) { m_130130_(e.ordinal()); }
  public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
  public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {}
}

// Plain stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
  /**
   * The accounter is ignored, so no size quota is enforced as in Minecraft.
   */
  public static CompoundTag m_128934_(DataInput in, NbtAccounter accounter) throws IOException {
    if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
    in.readUTF();
    return (CompoundTag) read((byte) 10, in);
  }
  public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
    try (DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
      d.writeByte(10);
      d.writeUTF("");
      tag.write(d);
    }
  }
  /**
   * Only six tag types are read; any other id throws IOException.
   */
  static Tag read(byte type, DataInput in) throws IOException {
    return switch (type) {
      case 1 -> new ByteTag(in.readByte());
      case 3 -> IntTag.m_128679_(in.readInt());
      case 4 -> LongTag.valueOf(in.readLong());
      case 8 -> StringTag.valueOf(in.readUTF());
      case 9 -> {
        ListTag l = new ListTag();
        byte t = in.readByte();
        for (int n = in.readInt(); n > 0; n--) l.add(read(t, in));
        yield l;
      }
      case 10 -> {
        CompoundTag c = new CompoundTag();
        for (byte t; (t = in.readByte()) != 0; ) {
          String key = in.readUTF();
          c.m_128365_(key, read(t, in));
        }
        yield c;
      }
      default -> throw new IOException("Unknown tag type " + type);
    };
  }
}

// Plain stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
  byte getId();
  void write(DataOutput out) throws IOException;
  Tag m_6426_();
}

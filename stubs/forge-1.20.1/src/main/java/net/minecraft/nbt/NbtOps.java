// Plain stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.*;

public class NbtOps implements DynamicOps<Tag> {
  public static final NbtOps f_128958_ = new NbtOps();
  /**
   * Only string creation and reading are backed here.
   */
  public Tag createString(String s) { return StringTag.valueOf(s); }
  public DataResult<String> getStringValue(Tag t) {
    return t instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error("Not a string: " + t);
  }
}

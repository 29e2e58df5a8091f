// Plain stand-in for Minecraft's NbtAccounter.
package net.minecraft.nbt;

public class NbtAccounter {
  public NbtAccounter(long quota) {}
}

// Plain stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
  GRAY, GREEN, RED, YELLOW;
  @Override public String toString() { return name().toLowerCase(); }
}

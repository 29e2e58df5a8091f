// Plain stand-in for Minecraft's Direction.
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
  final int dx, dy, dz;
  Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
  public Direction m_122424_() { return values()[ordinal() ^ 1]; }
  public static Direction m_122364_(double yRot) {
    return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
  }
  @Override public String toString() { return name().toLowerCase(); }
}

// Plain stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import java.util.stream.*;

public class BlockPos extends Vec3i {
  public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
  public BlockPos(int x, int y, int z) { super(x, y, z); }
  public BlockPos m_7949_() { return this; }
  public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos m_121955_(Vec3i v) { return m_7918_(v.x, v.y, v.z); }
  public BlockPos m_121945_(Direction d) { return m_7918_(d.dx, d.dy, d.dz); }
  public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
  public BlockPos m_122013_(int n) { return m_7918_(0, 0, -n); }
  public BlockPos m_122020_(int n) { return m_7918_(0, 0, n); }
  public BlockPos m_122025_(int n) { return m_7918_(-n, 0, 0); }
  public BlockPos m_122030_(int n) { return m_7918_(n, 0, 0); }
  public double m_123331_(Vec3i v) { double a = x - v.x, b = y - v.y, c = z - v.z; return a * a + b * b + c * c; }
  /**
   * Yields fresh positions with y outermost and x innermost; Mojang's reuses one mutable position
   * and orders by z, then y, then x.
   */
  public static Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) {
    int x0 = Math.min(a.x, b.x), x1 = Math.max(a.x, b.x), z0 = Math.min(a.z, b.z), z1 = Math.max(a.z, b.z);
    return IntStream.rangeClosed(Math.min(a.y, b.y), Math.max(a.y, b.y)).boxed().flatMap(y -> IntStream.rangeClosed(z0, z1).boxed()
        .flatMap(z -> IntStream.rangeClosed(x0, x1).mapToObj(x -> new BlockPos(x, y, z))));
  }
}

// Plain stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
  private final Level level;
  public double x, y, z;
  public float yRot;
  public boolean shift;
  private final UUID uuid = UUID.randomUUID();
  protected Entity(Level level) { this.level = level; }
  public Level m_9236_() { return level; }
  public boolean m_6144_() { return shift; }
  public float m_146908_() { return yRot; }
  public UUID m_20148_() { return uuid; }
  public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
}

// Plain stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

public abstract class HitResult {
  public abstract Type m_6662_();
  public enum Type { BLOCK }
}

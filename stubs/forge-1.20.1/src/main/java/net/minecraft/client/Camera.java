// Plain stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Camera {
  public Vec3 m_90583_() {
    Player p = Minecraft.m_91087_().f_91074_;
    // Eye height is fixed at 1.62 and read from the live player.
    return new Vec3(p.x, p.y + 1.62, p.z);
  }
}

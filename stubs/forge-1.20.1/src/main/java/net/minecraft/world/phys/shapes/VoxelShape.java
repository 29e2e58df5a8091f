// Plain stand-in for Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
  public final AABB box;
  public VoxelShape(AABB box) { this.box = box; }
}

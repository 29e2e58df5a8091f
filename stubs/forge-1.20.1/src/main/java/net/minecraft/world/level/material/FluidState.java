// Plain stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

public class FluidState {
  public static final FluidState EMPTY = new FluidState();
}

// Plain stand-in for Minecraft's Rotation.
package net.minecraft.world.level.block;

import com.mojang.serialization.Codec;
import net.minecraft.util.StringRepresentable;

public enum Rotation implements StringRepresentable {
  NONE("none"), CLOCKWISE_90("clockwise_90"), CLOCKWISE_180("180"), COUNTERCLOCKWISE_90("counterclockwise_90");
  public static final Codec<Rotation> f_221983_ = StringRepresentable.m_216439_(Rotation::values);
  private final String id;
  Rotation(String id) { this.id = id; }
  public String m_7912_() { return id; }
}

// Plain stand-in for Minecraft's BlockAndTintGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.lighting.LevelLightEngine;

public interface BlockAndTintGetter extends BlockGetter {
  float m_7717_(Direction direction, boolean shade);
  LevelLightEngine m_5518_();
  int m_6171_(BlockPos pos, ColorResolver resolver);
}

// Plain stand-in for Mojang's Axis.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
  Axis f_252529_ = a -> new Quaternionf().rotationX(a);
  Axis f_252436_ = a -> new Quaternionf().rotationY(a);
  Quaternionf rotation(float radians);
  default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}

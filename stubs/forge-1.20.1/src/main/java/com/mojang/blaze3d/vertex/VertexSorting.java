// Plain stand-in for Mojang's VertexSorting.
package com.mojang.blaze3d.vertex;

public interface VertexSorting {
  VertexSorting f_276633_ = new VertexSorting() {};
}

// Plain stand-in for Mojang's NativeImage (pixels are not kept: nothing reads them here).
package com.mojang.blaze3d.platform;

public class NativeImage {
  public NativeImage(Format format, int width, int height, boolean clear) {}
  public void m_84988_(int x, int y, int abgr) {}
  public enum Format { RGBA }
}

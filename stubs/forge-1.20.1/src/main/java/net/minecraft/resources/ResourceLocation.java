// Plain stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  /**
   * There are no character checks; Minecraft rejects invalid namespaces and paths.
   */
  public static ResourceLocation parse(String s) {
    int i = s.indexOf(':');
    return i < 0 ? new ResourceLocation("minecraft", s) : new ResourceLocation(s.substring(0, i), s.substring(i + 1));
  }
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
  @Override public String toString() { return namespace + ":" + path; }
}

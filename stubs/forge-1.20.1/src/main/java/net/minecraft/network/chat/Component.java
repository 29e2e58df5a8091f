// Plain stand-in for Minecraft's Component.
package net.minecraft.network.chat;

public interface Component {
  String getString();
  static MutableComponent m_237115_(String key) { return new MutableComponent(key, null); }
  static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, null, args); }
  static MutableComponent m_237113_(String text) { return new MutableComponent(null, text); }
  static MutableComponent m_237119_() { return m_237113_(""); }
}

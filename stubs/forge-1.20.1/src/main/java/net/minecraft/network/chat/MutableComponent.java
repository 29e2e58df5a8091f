// Plain stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
  public static final Map<String, String> LANG = new HashMap<>();
  private final String key, text;
  private final Object[] args;
  public final List<ChatFormatting> styles = new ArrayList<>();
  MutableComponent(String key, String text, Object... args) { this.key = key; this.text = text; this.args = args; }
  public MutableComponent m_130940_(ChatFormatting f) { styles.add(f); return this; }
  public String getString() {
    if (key == null) return text;
    String format = LANG.getOrDefault(key, key);
    Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : String.valueOf(o)).toArray();
    try {
      // String.format accepts any Java spec here, while Minecraft's parser takes only %s and %n$s.
      return String.format(format, a);
    } catch (IllegalFormatException e) {
      return format;
    }
  }
}

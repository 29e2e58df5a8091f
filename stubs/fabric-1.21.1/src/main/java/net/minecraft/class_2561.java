// Plain stand-in for Minecraft's Text (class_2561): only what the parts call.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
	// translations (key → pattern) for getString; filled from the mods' en_us.json by the loader
	Map<String, String> LANG = new HashMap<>();

	String getString();

	static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }

	static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }

	static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

	static class_5250 method_43473() { return method_43470(""); }
}

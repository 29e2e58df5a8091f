// Plain stand-in for Minecraft's MutableText (class_5250): only what the parts call.
package net.minecraft;

import java.util.IllegalFormatException;

public class class_5250 implements class_2561 {
	private final String literal, key;
	private final Object[] args;

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	@Override public String getString() {
		if (literal != null) return literal;
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
		String pattern = LANG.getOrDefault(key, key);
		try {
			// Any String.format specifier works here, where Minecraft's translatable text handles
			// only %s and %n$s forms.
			return String.format(pattern, shown);
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}

	@Override public String toString() { return getString(); }
}

// Plain stand-in for Minecraft's LootContextParameter (class_169): only what the parts call.
package net.minecraft;

public final class class_169<T> {
	private final class_2960 id;

	public class_169(class_2960 id) { this.id = id; }

	@Override public String toString() { return id.toString(); }
}

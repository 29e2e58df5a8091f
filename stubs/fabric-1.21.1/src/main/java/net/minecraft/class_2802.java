// Plain stand-in for Minecraft's ChunkManager (class_2802): every chunk of the flat world is loaded.
package net.minecraft;

public class class_2802 {
	protected final class_1937 world;

	public class_2802(class_1937 world) { this.world = world; }

	public class_2818 method_21730(int x, int z) { return new class_2818(world, new class_1923(x, z)); }
}

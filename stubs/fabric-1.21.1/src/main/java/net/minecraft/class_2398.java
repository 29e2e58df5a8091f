// Plain stand-in for Minecraft's ParticleTypes (class_2398): only the particles the parts spawn.
package net.minecraft;

public final class class_2398 {
	public static final class_2400 field_11203 = new class_2400("minecraft:poof");
	public static final class_2400 field_11204 = new class_2400("minecraft:cloud");
	public static final class_2400 field_11207 = new class_2400("minecraft:end_rod");
	public static final class_2400 field_11240 = new class_2400("minecraft:flame");
	public static final class_2400 field_11251 = new class_2400("minecraft:smoke");
}

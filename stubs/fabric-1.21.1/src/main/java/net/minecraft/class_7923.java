// Plain stand-in for Minecraft's Registries (class_7923): only the registries the parts use.
package net.minecraft;

/**
 * Only ten of the game's registries exist here, far fewer than Minecraft's Registries class holds.
 */
public final class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2370<>("minecraft:air");
	public static final class_2378<class_1792> field_41178 = new class_2370<>("minecraft:air");
	public static final class_2378<class_1299<?>> field_41177 = new class_2370<>(null);
	public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(null);
	public static final class_2378<class_3414> field_41172 = new class_2370<>(null);
	public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(null);
	public static final class_2378<class_3956<?>> field_41188 = new class_2370<>(null);
	public static final class_2378<class_1320> field_41190 = new class_2370<>(null);
	public static final class_2378<class_179<?>> field_47496 = new class_2370<>(null);
	public static final class_2378<class_9331<?>> field_49658 = new class_2370<>(null);
}

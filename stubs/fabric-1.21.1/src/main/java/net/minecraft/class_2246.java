// Plain stand-in for Minecraft's Blocks (class_2246): the stand-in's own few vanilla blocks.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_42327()));
	/**
	 * Stone has default settings here, without the game's hardness or tool requirement.
	 */
	public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
	public static final class_2248 field_16328 = register("barrel", new class_3708(class_4970.class_2251.method_9637()));
	public static final class_2248 field_16334 = register("smoker", new class_3713(class_4970.class_2251.method_9637()));

	private static class_2248 register(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
	}
}

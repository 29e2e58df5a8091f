// Plain stand-in for Minecraft's Items (class_1802): the stand-in's own few vanilla items; foods carry their nutrition.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_20391 = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
	public static final class_1792 field_16307 = register("barrel", new class_1747(class_2246.field_16328, new class_1792.class_1793()));
	public static final class_1792 field_16309 = register("smoker", new class_1747(class_2246.field_16334, new class_1792.class_1793()));
	public static final class_1792 field_8279 = food("apple", 4);
	public static final class_1792 field_8229 = food("bread", 5);
	public static final class_1792 field_8046 = food("beef", 3);
	public static final class_1792 field_8176 = food("cooked_beef", 8);
	/**
	 * No hunger-effect chance here, unlike the game's raw chicken.
	 */
	public static final class_1792 field_8726 = food("chicken", 2);
	public static final class_1792 field_8544 = food("cooked_chicken", 6);
	public static final class_1792 field_8567 = food("potato", 1);
	public static final class_1792 field_8512 = food("baked_potato", 5);
	public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
	public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1).method_7896(field_8550)));

	/**
	 * Sets only nutrition; the game's foods also set saturation.
	 */
	private static class_1792 food(String id, int nutrition) {
		return register(id, new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(nutrition).method_19242())));
	}

	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
	}
}

// Plain stand-in for Minecraft's EntityAttributes (class_5134): only what the parts call.
package net.minecraft;

public final class class_5134 {
	public static final class_6880<class_1320> field_23716 = register("generic.max_health", 20.0);
	public static final class_6880<class_1320> field_23719 = register("generic.movement_speed", 0.7);
	public static final class_6880<class_1320> field_23721 = register("generic.attack_damage", 2.0);
	public static final class_6880<class_1320> field_23717 = register("generic.follow_range", 32.0);

	private static class_6880<class_1320> register(String id, double value) {
		// The attribute is built without the minimum and maximum Minecraft gives it.
		return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(id), new class_1320("attribute.name." + id, value));
	}
}

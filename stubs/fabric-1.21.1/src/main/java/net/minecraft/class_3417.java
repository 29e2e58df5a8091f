// Plain stand-in for Minecraft's SoundEvents (class_3417): only the sounds the parts play.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14559 = register("block.anvil.use");
	public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
	public static final class_3414 field_15013 = register("item.firecharge.use");
	public static final class_3414 field_22463 = register("block.smithing_table.use");

	private static class_3414 register(String id) {
		class_2960 i = class_2960.method_60656(id);
		return class_2378.method_10230(class_7923.field_41172, i, class_3414.method_47908(i));
	}
}

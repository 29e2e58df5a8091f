// Plain stand-in for Minecraft's Bootstrap (class_2966): fills the registries (and one vanilla translation) with the stand-in's vanilla content.
package net.minecraft;

import net.fabricmc.fabric.api.registry.FuelRegistry;

public final class class_2966 {
	private static boolean done;

	public static synchronized void method_17597() {
		if (done) return;
		done = true;
		class_9334.field_49628.hashCode();
		class_2246.field_10124.hashCode();
		class_1802.field_8162.hashCode();
		class_2624.BARREL.hashCode();
		class_3417.field_14559.hashCode();
		class_3956.field_17548.hashCode();
		class_1299.field_6097.hashCode();
		class_5134.field_23719.hashCode();
		FuelRegistry.INSTANCE.hashCode();
		class_2561.LANG.put("container.inventory", "Inventory");
	}
}

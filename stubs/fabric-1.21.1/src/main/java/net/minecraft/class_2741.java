// Plain stand-in for Minecraft's Properties (class_2741): only what the parts call.
package net.minecraft;

public final class class_2741 {
	public static final class_2753 field_12481 = class_2753.method_11844("facing", d -> d.method_10166().method_10179());
	public static final class_2753 field_12525 = class_2753.method_35305("facing");
	public static final class_2754<class_2756> field_12533 = class_2754.method_11850("half", class_2756.class);
}

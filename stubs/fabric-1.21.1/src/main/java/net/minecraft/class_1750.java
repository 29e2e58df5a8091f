// Plain stand-in for Minecraft's ItemPlacementContext (class_1750): only what the parts call.
package net.minecraft;

public class class_1750 extends class_1838 {
	private final class_2338 placePos;
	private final boolean replacing;

	public class_1750(class_1838 ctx) {
		super(ctx.method_8045(), ctx.method_8036(), ctx.method_20287(), ctx.method_8041(), ctx.method_30344());
		replacing = ctx.method_8045().method_8320(ctx.method_30344().method_17777()).method_45474();
		placePos = replacing ? ctx.method_30344().method_17777() : ctx.method_30344().method_17777().method_10093(ctx.method_8038());
	}

	@Override public class_2338 method_8037() { return placePos; }

	/**
	 * This checks only plain replaceability, while Minecraft also lets the held item decide.
	 */
	public boolean method_7715() { return replacing || method_8045().method_8320(placePos).method_45474(); }
}

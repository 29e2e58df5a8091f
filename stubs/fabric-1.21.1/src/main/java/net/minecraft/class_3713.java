// Plain stand-in for Minecraft's SmokerBlock (class_3713): a horizontal facing block holding a 3-slot container, no menu or cooking.
package net.minecraft;

public class class_3713 extends class_2237 {
	public class_3713(class_4970.class_2251 settings) { super(settings); }

	/**
	 * Only the horizontal facing property is added; Minecraft's smoker also has a lit property.
	 */
	@Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12481); }

	@Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153()); }

	@Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2624(class_2624.SMOKER, pos, state, 3); }

	@Override protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof class_1263 inv) class_1264.method_5451(world, pos, inv);
		super.method_9536(state, world, pos, newState, moved);
	}
}

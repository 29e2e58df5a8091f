// Plain stand-in for Minecraft's BlockItem (class_1747): only what the parts call.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
		BLOCK_ITEMS.put(block, this);
	}

	@Override public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

	// places on the clicked face (or into a replaceable block), then the block's onPlaced
	public class_1269 method_7712(class_1750 ctx) {
		if (!ctx.method_7715()) return class_1269.field_5814;
		class_2680 state = method_7707(ctx);
		if (state == null || !method_7708(ctx, state)) return class_1269.field_5814;
		class_1937 world = ctx.method_8045();
		class_2338 pos = ctx.method_8037();
		class_2680 placed = world.method_8320(pos);
		if (placed.method_27852(block)) block.method_9567(world, pos, placed, ctx.method_8036(), ctx.method_8041());
		// Unlike Minecraft, no place sound, game event or stack data is applied to the new block
		// here.
		ctx.method_8041().method_57008(1, ctx.method_8036());
		return class_1269.method_29236(world.field_9236);
	}

	protected class_2680 method_7707(class_1750 ctx) { return block.method_9605(ctx); }

	protected boolean method_7708(class_1750 ctx, class_2680 state) { return ctx.method_8045().method_8652(ctx.method_8037(), state, 11); }

	@Override public String method_7876() { return block.method_9539(); }
}

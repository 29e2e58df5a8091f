// Plain stand-in for Minecraft's BlockHitResult (class_3965): only what the parts call.
package net.minecraft;

public class class_3965 extends class_239 {
	private final class_2350 side;
	private final class_2338 blockPos;
	private final boolean inside;

	public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean inside) {
		super(pos);
		this.side = side;
		this.blockPos = blockPos;
		this.inside = inside;
	}

	public class_2338 method_17777() { return blockPos; }

	public class_2350 method_17780() { return side; }

	@Override public class_240 method_17783() { return class_240.field_1332; }
}

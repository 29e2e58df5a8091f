// Plain stand-in for Minecraft's BlockHitResult (class_3965): only what the parts call.
package net.minecraft;

public class class_3965 {
	private final class_2350 side;
	private final class_2338 blockPos;

	public class_3965(class_2350 side, class_2338 blockPos) {
		this.side = side;
		this.blockPos = blockPos;
	}

	public class_2338 method_17777() { return blockPos; }

	public class_2350 method_17780() { return side; }
}

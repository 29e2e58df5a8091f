// Plain stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): the position and update tag of a block entity.
package net.minecraft;

public final class class_2622 implements class_2596<class_2602> {
	private final class_2338 pos;
	private final class_2487 nbt;

	private class_2622(class_2338 pos, class_2487 nbt) {
		this.pos = pos;
		this.nbt = nbt;
	}

	public static class_2622 method_38585(class_2586 be) {
		return new class_2622(be.method_11016(), be.method_16887(be.method_10997().method_30349()));
	}

	public class_2338 method_11293() { return pos; }

	public class_2487 method_11290() { return nbt; }
}

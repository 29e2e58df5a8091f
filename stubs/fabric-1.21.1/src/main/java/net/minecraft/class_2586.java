// Plain stand-in for Minecraft's BlockEntity (class_2586): only what the parts call.
package net.minecraft;

public abstract class class_2586 {
	private final class_2591<?> type;
	protected class_1937 field_11863;
	protected final class_2338 field_11867;
	private class_2680 cachedState;
	protected boolean field_11865;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.field_11867 = pos.method_10062();
		this.cachedState = state;
	}

	protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
	}

	protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
	}

	/**
	 * Skips the components that the game's read also loads.
	 */
	public final void method_58690(class_2487 nbt, class_7225.class_7874 lookup) { method_11014(nbt, lookup); }

	public final class_2487 method_38244(class_7225.class_7874 lookup) {
		class_2487 nbt = new class_2487();
		method_11007(nbt, lookup);
		return nbt;
	}

	public class_2487 method_16887(class_7225.class_7874 lookup) { return new class_2487(); }

	public class_2596<class_2602> method_38235() { return null; }

	/**
	 * Empty; with a world set, the game's version marks the chunk dirty and updates comparators.
	 */
	public void method_5431() {
	}

	public class_1937 method_10997() { return field_11863; }

	public void method_31662(class_1937 world) { field_11863 = world; }

	public class_2338 method_11016() { return field_11867; }

	public class_2680 method_11010() { return cachedState; }

	public void method_31664(class_2680 state) { cachedState = state; }

	public class_2591<?> method_11017() { return type; }

	public boolean method_11015() { return field_11865; }

	public void method_11012() { field_11865 = true; }

	public void method_10996() { field_11865 = false; }
}

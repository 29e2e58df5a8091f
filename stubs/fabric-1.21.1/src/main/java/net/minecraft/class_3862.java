// Plain stand-in for Minecraft's SmokingRecipe (class_3862): one input item, one result.
package net.minecraft;

public class class_3862 implements class_1860<class_9696> {
	private final class_1792 input;
	private final class_1799 result;

	public class_3862(class_1792 input, class_1799 result) {
		this.input = input;
		this.result = result;
	}

	/**
	 * Matches one exact item, where Minecraft's recipe tests an ingredient.
	 */
	@Override public boolean method_8115(class_9696 in, class_1937 world) { return in.item().method_31574(input); }

	public class_1799 method_59982(class_9696 in, class_7225.class_7874 lookup) { return result.method_7972(); }

	@Override public class_3956<?> method_17716() { return class_3956.field_17548; }
}

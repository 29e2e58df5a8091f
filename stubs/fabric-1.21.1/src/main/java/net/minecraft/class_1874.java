// Plain stand-in for Minecraft's AbstractCookingRecipe (class_1874): one input item, one result.
package net.minecraft;

public abstract class class_1874 implements class_1860<class_9696> {
	protected final class_1792 input;
	protected final class_1799 result;
	protected final int cookingTime;

	protected class_1874(class_1792 input, class_1799 result, int cookingTime) {
		this.input = input;
		this.result = result;
		this.cookingTime = cookingTime;
	}

	@Override public boolean method_8115(class_9696 in, class_1937 world) { return in.item().method_31574(input); }

	public class_1799 method_59982(class_9696 in, class_7225.class_7874 lookup) { return result.method_7972(); }
}

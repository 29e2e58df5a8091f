// Plain stand-in for Minecraft's SmokingRecipe (class_3862): only what the parts call.
package net.minecraft;

public class class_3862 extends class_1874 {
	public class_3862(class_1792 input, class_1799 result, int cookingTime) { super(input, result, cookingTime); }

	@Override public class_3956<?> method_17716() { return class_3956.field_17548; }
}

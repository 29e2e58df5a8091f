// Plain stand-in for Minecraft's RecipeType (class_3956): only what the parts call.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
	class_3956<class_3862> field_17548 = register("smoking");

	static <T extends class_1860<?>> class_3956<T> register(String id) {
		return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() {
			@Override public String toString() { return id; }
		});
	}
}

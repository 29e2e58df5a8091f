// Plain stand-in for Minecraft's RecipeManager (class_1863): the stand-in's own smoking recipes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1863 {
	public final List<class_8786<?>> recipes = new ArrayList<>();

	/**
	 * Starts with three smoking recipes; the game's manager starts empty and loads its recipes
	 * from data packs.
	 */
	public class_1863() {
		smoking("cooked_beef_from_smoking", class_1802.field_8046, class_1802.field_8176);
		smoking("cooked_chicken_from_smoking", class_1802.field_8726, class_1802.field_8544);
		smoking("baked_potato_from_smoking", class_1802.field_8567, class_1802.field_8512);
	}

	private void smoking(String id, class_1792 in, class_1792 out) {
		recipes.add(new class_8786<>(class_2960.method_60656(id), new class_3862(in, new class_1799(out))));
	}

	@SuppressWarnings("unchecked")
	public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
		for (class_8786<?> e : recipes)
			if (e.comp_1933().method_17716() == type && ((T) e.comp_1933()).method_8115(input, world)) return Optional.of((class_8786<T>) e);
		return Optional.empty();
	}

	// remembers the last match and tries it first
	public static <I, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) {
		return new class_7266<>() {
			private class_8786<T> last;

			@Override public Optional<class_8786<T>> method_42303(I input, class_1937 world) {
				if (last != null && last.comp_1933().method_8115(input, world)) return Optional.of(last);
				Optional<class_8786<T>> found = world.method_8433().method_8132(type, input, world);
				found.ifPresent(e -> last = e);
				return found;
			}
		};
	}

	public interface class_7266<I, T extends class_1860<I>> {
		Optional<class_8786<T>> method_42303(I input, class_1937 world);
	}
}

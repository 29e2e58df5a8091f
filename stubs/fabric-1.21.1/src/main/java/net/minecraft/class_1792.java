// Plain stand-in for Minecraft's Item (class_1792): only what the parts call.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
	static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
	private final class_9323 components;
	private final class_1792 recipeRemainder;

	public class_1792(class_1793 settings) {
		this.components = settings.components;
		this.recipeRemainder = settings.recipeRemainder;
	}

	@Override public class_1792 method_8389() { return this; }

	public class_9323 method_57347() { return components; }

	public class_1792 method_7858() { return recipeRemainder; }

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

	/**
	 * This always passes with the held stack here, while Minecraft starts eating when the stack
	 * has a food component.
	 */
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		return class_1271.method_22430(player.method_5998(hand));
	}

	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832();
	}

	public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }

	@Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

	public static class class_1793 {
		final class_9323 components = new class_9323();
		class_1792 recipeRemainder;

		public class_1793() { components.map.put(class_9334.field_50071, 64); }

		public <T> class_1793 method_57349(class_9331<T> type, T value) {
			components.map.put(type, value);
			return this;
		}

		public class_1793 method_7889(int maxCount) { return method_57349(class_9334.field_50071, maxCount); }

		public class_1793 method_19265(class_4174 food) { return method_57349(class_9334.field_50075, food); }

		public class_1793 method_7896(class_1792 remainder) {
			recipeRemainder = remainder;
			return this;
		}
	}

	public interface class_9635 {
		class_9635 field_51353 = new class_9635() {
		};

		static class_9635 method_59528(class_1937 world) { return field_51353; }
	}
}

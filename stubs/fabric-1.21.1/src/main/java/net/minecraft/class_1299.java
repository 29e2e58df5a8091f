// Plain stand-in for Minecraft's EntityType (class_1299): only what the parts call.
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> field_6097 = register("player", new class_1299<>(null));
	/**
	 * The item type's factory returns null, so method_5883 makes no item entity here, unlike
	 * Minecraft, where it builds one.
	 */
	public static final class_1299<class_1542> field_6052 = register("item", new class_1299<>((t, w) -> null));
	private final class_4049<T> factory;

	private class_1299(class_4049<T> factory) {
		this.factory = factory;
	}

	private static <T extends class_1297> class_1299<T> register(String id, class_1299<T> type) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), type);
	}

	public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

	public String method_5882() {
		class_2960 id = class_7923.field_41177.method_10221(this);
		return "entity." + id.method_12836() + "." + id.method_12832();
	}

	@Override public String toString() { return String.valueOf(class_7923.field_41177.method_10221(this)); }

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static final class class_1300<T extends class_1297> {
		private final class_4049<T> factory;

		private class_1300(class_4049<T> factory) {
			this.factory = factory;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory); }

		public class_1299<T> method_5905(String id) { return new class_1299<>(factory); }
	}
}

// Plain stand-in for Minecraft's LockableContainerBlockEntity (class_2624): the vanilla barrel's and smoker's plain slots.
package net.minecraft;

public class class_2624 extends class_2586 implements class_1263 {
	/**
	 * Barrel and smoker share this plain class; in the game each has its own block entity and the
	 * smoker cooks.
	 */
	public static final class_2591<class_2624> BARREL = register("barrel", 27, class_2246.field_16328);
	public static final class_2591<class_2624> SMOKER = register("smoker", 3, class_2246.field_16334);
	private class_2371<class_1799> items;

	public class_2624(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
		super(type, pos, state);
		items = class_2371.method_10213(size, class_1799.field_8037);
	}

	private static class_2591<class_2624> register(String id, int size, class_2248 block) {
		class_2591<?>[] type = new class_2591<?>[1];
		type[0] = new class_2591<class_2624>((pos, state) -> new class_2624(type[0], pos, state, size), block);
		return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), (class_2591<class_2624>) type[0]);
	}

	@Override public int method_5439() { return items.size(); }

	@Override public boolean method_5442() { return items.stream().allMatch(class_1799::method_7960); }

	@Override public class_1799 method_5438(int slot) { return items.get(slot); }

	@Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(items, slot, amount); }

	@Override public class_1799 method_5441(int slot) { return class_1262.method_5428(items, slot); }

	@Override public void method_5447(int slot, class_1799 stack) {
		items.set(slot, stack);
		stack.method_58408(method_5444());
		method_5431();
	}

	@Override public boolean method_5443(class_1657 player) { return class_1263.method_49104(this, player); }

	@Override public void method_5448() { items.clear(); }

	/**
	 * Only items here; the game also saves lock and custom name.
	 */
	@Override protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) { class_1262.method_5426(nbt, items, lookup); }

	@Override protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
		items = class_2371.method_10213(items.size(), class_1799.field_8037);
		class_1262.method_5429(nbt, items, lookup);
	}
}

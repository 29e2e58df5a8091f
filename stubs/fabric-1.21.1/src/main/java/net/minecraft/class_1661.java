// Plain stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 hotbar), 4 armor, 1 offhand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
	public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
	public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
	public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
	public final class_1657 field_7546;
	public int field_7545;

	public class_1661(class_1657 player) { this.field_7546 = player; }

	private List<class_1799> part(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }

	private int local(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

	@Override public int method_5439() { return 41; }

	@Override public boolean method_5442() {
		for (int i = 0; i < 41; i++) if (!method_5438(i).method_7960()) return false;
		return true;
	}

	@Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < 41 ? part(slot).get(local(slot)) : class_1799.field_8037; }

	@Override public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(part(slot), local(slot), amount); }

	@Override public class_1799 method_5441(int slot) { return class_1262.method_5428(part(slot), local(slot)); }

	@Override public void method_5447(int slot, class_1799 stack) { part(slot).set(local(slot), stack); }

	/**
	 * This is empty here, while Minecraft bumps a change counter.
	 */
	@Override public void method_5431() {
	}

	/**
	 * This is always true here, while Minecraft refuses a player who is too far from this
	 * inventory's owner.
	 */
	@Override public boolean method_5443(class_1657 player) { return true; }

	@Override public void method_5448() {
		field_7547.clear();
		field_7548.clear();
		field_7544.clear();
	}

	// the first empty main slot, or -1
	public int method_7376() {
		for (int i = 0; i < field_7547.size(); i++) if (field_7547.get(i).method_7960()) return i;
		return -1;
	}

	public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }

	// tops up equal stacks (selected slot and offhand first), then fills empty main slots; true when anything went in
	public boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		int before = stack.method_7947();
		int[] order = new int[37];
		order[0] = field_7545;
		order[1] = 40;
		for (int i = 0, k = 2; i < 36; i++) if (i != field_7545) order[k++] = i;
		for (int slot : order) {
			class_1799 in = method_5438(slot);
			if (stack.method_7960()) break;
			if (in.method_7960() || !class_1799.method_31577(in, stack)) continue;
			int n = Math.min(stack.method_7947(), Math.min(in.method_7914(), method_5444()) - in.method_7947());
			if (n > 0) {
				in.method_7933(n);
				stack.method_7934(n);
			}
		}
		for (int i = 0; i < 36 && !stack.method_7960(); i++)
			if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(Math.min(stack.method_7947(), stack.method_7914())));
		return stack.method_7947() < before;
	}

	public void method_7398(class_1799 stack) {
		method_7394(stack);
		if (!stack.method_7960()) field_7546.method_7328(stack, false);
	}
}

// Plain stand-in for Minecraft's Slot (class_1735): only what the parts call.
package net.minecraft;

import java.util.Optional;

/**
 * Reads and writes one index of its inventory, marking it dirty after each set.
 */
public class class_1735 {
	public final class_1263 field_7871;
	private final int index;
	public int field_7874;
	public final int field_7873, field_7872;

	public class_1735(class_1263 inventory, int index, int x, int y) {
		this.field_7871 = inventory;
		this.index = index;
		this.field_7873 = x;
		this.field_7872 = y;
	}

	public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

	public boolean method_7680(class_1799 stack) { return true; }

	public boolean method_7674(class_1657 player) { return true; }

	public class_1799 method_7677() { return field_7871.method_5438(index); }

	public boolean method_7681() { return !method_7677().method_7960(); }

	public void method_53512(class_1799 stack) { method_7673(stack); }

	public void method_7673(class_1799 stack) {
		field_7871.method_5447(index, stack);
		method_7668();
	}

	public void method_7668() { field_7871.method_5431(); }

	public int method_7675() { return field_7871.method_5444(); }

	public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }

	public class_1799 method_7671(int amount) { return field_7871.method_5434(index, amount); }

	public int method_34266() { return index; }

	// puts up to count of the stack in, returns what is left of it
	public class_1799 method_32755(class_1799 stack, int count) {
		if (stack.method_7960() || !method_7680(stack)) return stack;
		class_1799 in = method_7677();
		int n = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - in.method_7947());
		if (n <= 0) return stack;
		if (in.method_7960()) method_53512(stack.method_7971(n));
		else if (class_1799.method_31577(in, stack)) {
			stack.method_7934(n);
			in.method_7933(n);
			method_53512(in);
		}
		return stack;
	}

	/**
	 * Unlike the game's Slot, this stub skips the check that refuses partial takes.
	 */
	public Optional<class_1799> method_34264(int min, int max, class_1657 player) {
		if (!method_7674(player)) return Optional.empty();
		class_1799 taken = method_7671(Math.min(min, max));
		return taken.method_7960() ? Optional.empty() : Optional.of(taken);
	}
}

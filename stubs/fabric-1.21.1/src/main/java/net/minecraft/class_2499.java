// Plain stand-in for Minecraft's NbtList (class_2499): only what the parts call.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> list = new ArrayList<>();
	private byte type;

	@Override public class_2520 get(int i) { return list.get(i); }

	@Override public int size() { return list.size(); }

	@Override public class_2520 set(int i, class_2520 e) { check(e); return list.set(i, e); }

	@Override public void add(int i, class_2520 e) { check(e); list.add(i, e); }

	@Override public class_2520 remove(int i) {
		class_2520 e = list.remove(i);
		if (list.isEmpty()) type = 0;
		return e;
	}

	private void check(class_2520 e) {
		// A type-0 element is accepted here; the game's NbtList refuses it.
		if (type != 0 && e.method_10711() != type) throw new UnsupportedOperationException("Mixed list types");
		type = e.method_10711();
	}

	public byte method_10601() { return type; }

	public class_2487 method_10602(int i) {
		return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
	}

	@Override public byte method_10711() { return 9; }

	@Override public class_2520 method_10707() {
		class_2499 c = new class_2499();
		for (class_2520 e : list) c.add(e.method_10707());
		return c;
	}

}

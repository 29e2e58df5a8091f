// Plain stand-in for Minecraft's DefaultedList (class_2371): only what the parts call.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> list;
	private final E initial;

	protected class_2371(List<E> list, E initial) {
		this.list = list;
		this.initial = initial;
	}

	public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }

	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E initial) {
		Object[] values = new Object[size];
		Arrays.fill(values, initial);
		return new class_2371<>(Arrays.asList((E[]) values), initial);
	}

	@Override public E get(int i) { return list.get(i); }

	/**
	 * Accepts null, where the game's list rejects a null element in set and add.
	 */
	@Override public E set(int i, E e) { return list.set(i, e); }

	@Override public void add(int i, E e) { list.add(i, e); }

	@Override public E remove(int i) { return list.remove(i); }

	@Override public int size() { return list.size(); }

	// a fixed-size list is reset to its default value
	@Override public void clear() {
		if (initial == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, initial);
	}
}

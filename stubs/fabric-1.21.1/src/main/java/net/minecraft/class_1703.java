// Plain stand-in for Minecraft's ScreenHandler (class_1703): slots, clicks, quick move and synced properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final class_2371<class_1735> field_7761 = class_2371.method_10211();
	public final int field_7763;
	private final class_3917<?> type;
	private final List<class_3913> delegates = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
		this.field_7763 = syncId;
	}

	public class_3917<?> method_17358() {
		if (type == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return type;
	}

	protected static void method_17359(class_1263 inventory, int size) {
		if (inventory.method_5439() < size) throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + size);
	}

	protected static void method_17361(class_3913 data, int size) {
		if (data.method_17389() < size) throw new IllegalArgumentException("Container data count " + data.method_17389() + " is smaller than expected " + size);
	}

	protected class_1735 method_7621(class_1735 slot) {
		slot.field_7874 = field_7761.size();
		field_7761.add(slot);
		return slot;
	}

	protected void method_17360(class_3913 data) { delegates.add(data); }

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public abstract boolean method_7597(class_1657 player);

	public boolean method_7604(class_1657 player, int id) { return false; }

	// the stack on the cursor goes back to the player
	public void method_7595(class_1657 player) {
		if (!cursor.method_7960()) player.method_31548().method_7398(cursor);
		cursor = class_1799.field_8037;
	}

	public class_1799 method_34255() { return cursor; }

	// the values of all properties, numbered across the delegates in the order they were added
	public List<Integer> properties() {
		List<Integer> values = new ArrayList<>();
		for (class_3913 d : delegates) for (int i = 0; i < d.method_17389(); i++) values.add(d.method_17390(i));
		return values;
	}

	public void method_7606(int id, int value) {
		for (class_3913 d : delegates) {
			if (id < d.method_17389()) {
				d.method_17391(id, value);
				return;
			}
			id -= d.method_17389();
		}
	}

	// console plumbing: the server menu's slots, cursor and properties copied into its client copy
	public void syncTo(class_1703 client) {
		for (int i = 0; i < Math.min(field_7761.size(), client.field_7761.size()); i++)
			client.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
		client.cursor = cursor.method_7972();
		List<Integer> values = properties();
		for (int i = 0; i < values.size(); i++) client.method_7606(i, values.get(i));
	}

	/**
	 * Every action other than field_7794 is handled as a pickup here, and no item reacts to the
	 * click first, while Minecraft gives swaps, throws and the other kinds their own handling and
	 * lets items such as bundles act on clicks.
	 */
	public void method_7593(int index, int button, class_1713 action, class_1657 player) {
		if (action == class_1713.field_7794) {
			if (index < 0 || !field_7761.get(index).method_7674(player)) return;
			class_1735 slot = field_7761.get(index);
			class_1799 moved = method_7601(player, index);
			while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) moved = method_7601(player, index);
			return;
		}
		if (index == -999) {
			if (!cursor.method_7960()) player.method_7328(button == 0 ? cursor : cursor.method_7971(1), true);
			if (button == 0) cursor = class_1799.field_8037;
			return;
		}
		if (index < 0) return;
		class_1735 slot = field_7761.get(index);
		class_1799 in = slot.method_7677();
		class_1799 held = cursor;
		if (in.method_7960()) {
			if (!held.method_7960()) cursor = slot.method_32755(held, button == 0 ? held.method_7947() : 1);
		} else if (slot.method_7674(player)) {
			if (held.method_7960()) {
				int n = button == 0 ? in.method_7947() : (in.method_7947() + 1) / 2;
				slot.method_34264(n, Integer.MAX_VALUE, player).ifPresent(s -> {
					cursor = s;
					slot.method_7667(player, s);
				});
			} else if (slot.method_7680(held)) {
				if (class_1799.method_31577(in, held)) cursor = slot.method_32755(held, button == 0 ? held.method_7947() : 1);
				else if (held.method_7947() <= slot.method_7676(held)) {
					cursor = in;
					slot.method_53512(held);
				}
			} else if (class_1799.method_31577(in, held)) {
				slot.method_34264(in.method_7947(), held.method_7914() - held.method_7947(), player).ifPresent(s -> {
					held.method_7933(s.method_7947());
					slot.method_7667(player, s);
				});
			}
		}
		slot.method_7668();
	}

	// merges into equal stacks first, then fills one empty slot
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		if (stack.method_7946()) {
			for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
				class_1735 slot = field_7761.get(i);
				class_1799 in = slot.method_7677();
				if (in.method_7960() || !class_1799.method_31577(stack, in)) continue;
				int max = slot.method_7676(in), n = Math.min(stack.method_7947(), max - in.method_7947());
				if (n > 0) {
					stack.method_7934(n);
					in.method_7933(n);
					slot.method_7668();
					moved = true;
				}
			}
		}
		if (!stack.method_7960()) {
			for (int i = fromLast ? end - 1 : start; fromLast ? i >= start : i < end; i += fromLast ? -1 : 1) {
				class_1735 slot = field_7761.get(i);
				if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
					slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
					slot.method_7668();
					moved = true;
					break;
				}
			}
		}
		return moved;
	}
}

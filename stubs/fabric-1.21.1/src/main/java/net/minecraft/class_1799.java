// Plain stand-in for Minecraft's ItemStack (class_1799): an item, a count and data components.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_1799 implements class_9322 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
	private final class_1792 item;
	private int count;
	private final class_9323 components;

	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
		this.components = this.item == null ? new class_9323() : this.item.method_57347().copy();
	}

	public boolean method_7960() {
		return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
	}

	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

	public boolean method_31574(class_1792 other) { return method_7909() == other; }

	public int method_7947() { return method_7960() ? 0 : count; }

	public void method_7939(int count) { this.count = count; }

	public void method_7933(int n) { count += n; }

	public void method_7934(int n) { count -= n; }

	public void method_57008(int n, class_1309 entity) {
		if (!(entity instanceof class_1657 p) || !p.method_31549().field_7477) method_7934(n);
	}

	public void method_58408(int max) {
		if (!method_7960() && count > max) count = max;
	}

	public int method_7914() { return method_57825(class_9334.field_50071, 1); }

	/**
	 * Damage is ignored here, while Minecraft treats a damaged stack as not stackable.
	 */
	public boolean method_7946() { return method_7914() > 1; }

	public class_1799 method_7971(int n) {
		int taken = Math.min(n, method_7947());
		class_1799 part = method_46651(taken);
		method_7934(taken);
		return part;
	}

	public class_1799 method_7972() { return method_7960() ? field_8037 : method_46651(count); }

	public class_1799 method_46651(int n) {
		if (method_7960() || n <= 0) return field_8037;
		class_1799 c = new class_1799(item, n);
		c.components.map.clear();
		c.components.map.putAll(components.map);
		return c;
	}

	@Override public class_9323 method_57353() { return components; }

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.map.put(type, value); }

	public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }

	public static boolean method_31577(class_1799 a, class_1799 b) {
		if (!method_7984(a, b)) return false;
		return a.method_7960() && b.method_7960() || a.components.equals(b.components);
	}

	// the stack an emptied fuel or ingredient leaves behind
	public class_1799 getRecipeRemainder() {
		class_1792 r = method_7909().method_7858();
		return r == null ? field_8037 : new class_1799(r);
	}

	public class_2561 method_7964() { return method_7909().method_7848(); }

	// the name, then what the item adds
	public java.util.List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
		java.util.List<class_2561> lines = new java.util.ArrayList<>();
		// Minecraft's tooltip also adds lines such as enchantments, lore and attribute modifiers,
		// which are left out here.
		lines.add(method_7964());
		method_7909().method_7851(this, context, lines, type);
		return lines;
	}

	/**
	 * Minecraft also checks adventure-mode placement rules and counts the use in the player's
	 * stats, while this stub goes straight to the item.
	 */
	public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 player, class_1268 hand) {
		return method_7909().method_7836(world, player, hand);
	}

	// {id, count, components: the saved components that differ from the item's own}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public class_2520 method_57376(class_7225.class_7874 lookup, class_2520 prefix) {
		if (method_7960()) throw new IllegalStateException("Cannot encode empty ItemStack");
		class_2487 nbt = prefix instanceof class_2487 c ? c : new class_2487();
		nbt.method_10582("id", item.toString());
		nbt.method_10569("count", count);
		class_2487 saved = new class_2487();
		for (Map.Entry<class_9331<?>, Object> e : components.map.entrySet()) {
			class_9331 type = e.getKey();
			// Unlike Minecraft's component patch, a component removed from the item's defaults is
			// not written here.
			if (type.toNbt != null && !e.getValue().equals(item.method_57347().map.get(type)))
				saved.method_10566(type.toString(), (class_2520) type.toNbt.apply(e.getValue()));
		}
		if (!saved.method_33133()) nbt.method_10566("components", saved);
		return nbt;
	}

	public class_2520 method_57358(class_7225.class_7874 lookup) { return method_57376(lookup, new class_2487()); }

	public static Optional<class_1799> method_57360(class_7225.class_7874 lookup, class_2520 element) {
		if (!(element instanceof class_2487 nbt)) return Optional.empty();
		class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
		if (id == null || !class_7923.field_41178.method_10250(id)) return Optional.empty();
		class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), nbt.method_10545("count") ? nbt.method_10550("count") : 1);
		class_2487 saved = nbt.method_10562("components");
		for (String key : saved.method_10541()) {
			class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(key));
			if (type != null && type.fromNbt != null) stack.components.map.put(type, type.fromNbt.apply(saved.method_10580(key)));
		}
		return Optional.of(stack);
	}

	@Override public String toString() { return method_7947() + " " + method_7909(); }
}

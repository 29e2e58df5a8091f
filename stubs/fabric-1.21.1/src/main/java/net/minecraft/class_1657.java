// Plain stand-in for Minecraft's PlayerEntity (class_1657): only what the parts call.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final String name;
	public class_1703 field_7512;

	public class_1657(class_1937 world, String name) {
		super(class_1299.field_6097, world);
		this.name = name;
	}

	public class_1661 method_31548() { return inventory; }

	public class_1656 method_31549() { return abilities; }

	public boolean method_7337() { return abilities.field_7477; }

	@Override public class_2561 method_5477() { return class_2561.method_43470(name); }

	public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

	/**
	 * This leaves no menu open, while Minecraft falls back to the player's own inventory menu.
	 */
	public void method_7346() { field_7512 = null; }

	@Override public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0);
	}

	@Override public void method_6122(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) {
			if (inventory.field_7545 >= 0 && inventory.field_7545 < 9) inventory.field_7547.set(inventory.field_7545, stack);
		} else inventory.field_7544.set(0, stack);
	}

	/**
	 * No throw velocity or pickup delay is given to the dropped item here, unlike Minecraft.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		if (stack.method_7960()) return null;
		class_1542 e = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
		method_37908().method_8649(e);
		return e;
	}
}

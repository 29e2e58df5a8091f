// Plain stand-in for Minecraft's ServerPlayerEntity (class_3222): the server player and the console's actions for it.
package net.minecraft;

import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	// the console's client half listens here to build the client copy of an opened menu
	public interface ScreenHook {
		void opened(class_3222 player, class_1703 handler, class_2561 title);

		void closed(class_3222 player);
	}

	public static ScreenHook SCREEN_HOOK;
	public final class_3244 field_13987 = new class_3244(this);
	private final MinecraftServer server;
	private int syncId;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, name);
		this.server = server;
	}

	public MinecraftServer method_5682() { return server; }

	@Override public OptionalInt method_17355(class_3908 factory) {
		if (factory == null) return OptionalInt.empty();
		if (field_7512 != null) method_7346();
		syncId = syncId % 100 + 1;
		class_1703 handler = factory.createMenu(syncId, method_31548(), this);
		if (handler == null) return OptionalInt.empty();
		field_7512 = handler;
		if (SCREEN_HOOK != null) SCREEN_HOOK.opened(this, handler, factory.method_5476());
		return OptionalInt.of(syncId);
	}

	@Override public void method_7346() {
		if (field_7512 == null) return;
		field_7512.method_7595(this);
		field_7512 = null;
		if (SCREEN_HOOK != null) SCREEN_HOOK.closed(this);
	}

	// an open menu the player may no longer use is closed, as the game checks each tick
	@Override public void method_5773() {
		if (field_7512 != null && !field_7512.method_7597(this)) method_7346();
	}

	// right-click on a block face with the main hand, in the game's order: block, then item
	public class_1269 useOnBlock(class_2338 pos, class_2350 face) {
		class_1937 world = method_37908();
		class_1799 stack = method_6047();
		class_3965 hit = new class_3965(face, pos);
		class_2680 state = world.method_8320(pos);
		if (!method_5715() || stack.method_7960() && method_5998(class_1268.field_5810).method_7960()) {
			class_1269 a = state.method_55781(world, this, hit);
			if (a.method_23665()) return a;
		}
		if (stack.method_7960()) return class_1269.field_5811;
		int count = stack.method_7947();
		class_1269 r = stack.method_7981(new class_1838(this, class_1268.field_5808, hit));
		if (method_7337()) stack.method_7939(count);
		return r;
	}

	// right-click in the air with the main hand
	public class_1269 useItem() {
		class_1799 stack = method_6047();
		if (stack.method_7960()) return class_1269.field_5811;
		class_1271<class_1799> r = stack.method_7913(method_37908(), this, class_1268.field_5808);
		class_1799 out = r.method_5466();
		if (out != stack || out.method_7960()) method_6122(class_1268.field_5808, out.method_7960() ? class_1799.field_8037 : out);
		return r.method_5467();
	}

	// survival break: onBreak, removal, then drops unless creative
	public boolean breakBlock(class_2338 pos) {
		class_1937 world = method_37908();
		class_2680 state = world.method_8320(pos);
		if (state.method_26215()) return false;
		class_2586 be = world.method_8321(pos);
		class_2680 broken = state.method_26204().method_9576(world, pos, state, this);
		boolean removed = world.method_8650(pos, false);
		if (removed && !method_7337()) broken.method_26204().method_9556(world, this, pos, broken, be, method_6047().method_7972());
		return removed;
	}
}

// Plain stand-in for Minecraft's World (class_1937): block states and block entities by position in a flat world.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
	public final boolean field_9236;
	public final class_5819 field_9229 = class_5819.method_43047();
	public final Map<class_2338, class_2680> states = new HashMap<>();
	public final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	protected long time;

	public class_1937(boolean client) { this.field_9236 = client; }

	public long method_8510() { return time; }

	public class_5321<class_1937> method_27983() { return field_25179; }

	public class_7225.class_7874 method_30349() { return class_7225.class_7874.STANDIN; }

	public MinecraftServer method_8503() { return null; }

	public class_1863 method_8433() { return MinecraftServer.RECIPES; }

	// flat world: stone below y 64, air above
	private static class_2680 generated(class_2338 pos) {
		return (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 s = states.get(pos);
		return s != null ? s : generated(pos);
	}

	public class_2586 method_8321(class_2338 pos) {
		class_2586 be = blockEntities.get(pos);
		return be == null || be.method_11015() ? null : be;
	}

	// as the game's chunks do: the old state's replace hook, the new state's added hook, its block entity, listeners
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		pos = pos.method_10062();
		class_2680 old = method_8320(pos);
		if (old == state) return false;
		if (state == generated(pos)) states.remove(pos);
		else states.put(pos, state);
		if (!field_9236) old.method_26197(this, pos, state, (flags & 64) != 0);
		else if (!old.method_27852(state.method_26204()) && old.method_31709()) method_8544(pos);
		// Gets false for moved, where the game passes the same flag-64 value here as to the
		// replace hook.
		if (!field_9236) state.method_26182(this, pos, old, false);
		if (state.method_31709()) {
			class_2586 be = method_8321(pos);
			if (be == null || !be.method_11017().method_20526(state)) {
				be = ((class_2343) state.method_26204()).method_10123(pos, state);
				if (be != null) method_8438(be);
			} else be.method_31664(state);
		}
		// Flag 1 neighbor updates and shape updates, which the game also runs, are skipped.
		if ((flags & 2) != 0) method_8413(pos, old, state, flags);
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0)); }

	/**
	 * Skips the game's check that the state at this position has a block entity.
	 */
	public void method_8438(class_2586 be) {
		be.method_31662(this);
		be.method_10996();
		class_2586 old = blockEntities.put(be.method_11016(), be);
		if (old != null && old != be) old.method_11012();
	}

	public void method_8544(class_2338 pos) {
		class_2586 be = blockEntities.remove(pos);
		if (be != null) be.method_11012();
	}

	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
	}

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		MinecraftServer.log((entity instanceof class_1542 ? "drop " : "spawn ") + entity);
		return true;
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		MinecraftServer.log("sound " + sound + " at " + pos);
	}

	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		MinecraftServer.log("sound " + sound + " at " + new class_243(x, y, z));
	}

	public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

	// one game tick: time, block entity tickers (the block's getTicker for its current state), entities
	public void tick() {
		time++;
		for (class_2586 be : List.copyOf(blockEntities.values())) {
			if (be.method_11015()) continue;
			tickBlockEntity(be);
		}
		for (class_1297 e : List.copyOf(entities)) e.method_5773();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void tickBlockEntity(class_2586 be) {
		class_2680 state = method_8320(be.method_11016());
		class_5558 ticker = state.method_31708(this, (class_2591) be.method_11017());
		if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
	}
}

// Plain stand-in for Minecraft's AbstractBlock (class_4970): only what the parts call.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
	protected final class_2251 field_23155;

	public class_4970(class_2251 settings) { this.field_23155 = settings; }

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	// the block entity goes with the block
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
	}

	// the stand-in's loot rule: a block drops its own item unless its settings drop nothing
	protected java.util.List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		class_1792 item = state.method_26204().method_8389();
		return field_23155.dropsNothing || item == class_1802.field_8162 ? java.util.List.of() : java.util.List.of(new class_1799(item));
	}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
	}

	public static class class_2251 {
		boolean dropsNothing;

		public static class_2251 method_9637() { return new class_2251(); }

		public class_2251 method_42327() {
			dropsNothing = true;
			return this;
		}
	}

	public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
		protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

		private class_2680 self() { return (class_2680) this; }

		public class_2248 method_26204() { return field_24739; }

		public boolean method_27852(class_2248 block) { return field_24739 == block; }

		/**
		 * Only field_10124 counts as air here; Minecraft reads an air flag that cave air and void
		 * air also carry.
		 */
		public boolean method_26215() { return field_24739 == class_2246.field_10124; }

		/**
		 * Only air is replaceable here; Minecraft takes this from block settings, so some fluids
		 * and plants are replaceable too.
		 */
		public boolean method_45474() { return method_26215(); }

		public boolean method_26166(class_1750 ctx) { return method_45474(); }

		public boolean method_31709() { return field_24739 instanceof class_2343; }

		public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
			return field_24739.method_55766(self(), world, hit.method_17777(), player, hit);
		}

		public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
			field_24739.method_9536(self(), world, pos, newState, moved);
		}

		public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
			field_24739.method_9615(self(), world, pos, oldState, notify);
		}

		public java.util.List<class_1799> method_26189(class_8567.class_8568 builder) { return field_24739.method_9560(self(), builder); }

		public <T extends class_2586> class_5558<T> method_31708(class_1937 world, class_2591<T> type) {
			return field_24739 instanceof class_2343 p ? p.method_31645(world, self(), type) : null;
		}
	}
}

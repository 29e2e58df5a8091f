/*
 * Builds a stove menu with seven stove slots (three inputs, a fuel slot limited to burnable items
 * and three outputs that refuse placed stacks), then 27 player inventory slots and 9 hotbar slots,
 * and tracks four synced integers. The first two integers drive a burn gauge scaled to 13 and the
 * last two a cook gauge scaled to 24. Moving a clicked stack routes it between stove and player
 * slots by slot index.
 */
package cn.dalsatia.ordertocook.screen;

import cn.dalsatia.ordertocook.registry.ModScreenHandlers;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class StoveScreenHandler extends class_1703 {
	private final class_1263 inventory;
	private final class_3913 data;

	public StoveScreenHandler(int syncId, class_1661 playerInventory) {
		// Falls back to an empty 7-slot inventory and 4 data values, matching the sizes the main
		// constructor checks.
		this(syncId, playerInventory, new class_1277(7), new class_3919(4));
	}

	public StoveScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 data) {
		super(ModScreenHandlers.STOVE, syncId);
		method_17359(inventory, 7);
		method_17361(data, 4);
		this.inventory = inventory;
		this.data = data;

		method_7621(new StoveInputSlot(inventory, 0, 38, 17));
		method_7621(new StoveInputSlot(inventory, 1, 56, 17));
		method_7621(new StoveInputSlot(inventory, 2, 74, 17));
		method_7621(new FuelSlot(inventory, 3, 56, 53));
		method_7621(new OutputSlot(inventory, 4, 116, 35));
		method_7621(new OutputSlot(inventory, 5, 134, 35));
		method_7621(new OutputSlot(inventory, 6, 152, 35));

		// Player main slots start at inventory index 9; row 1, column 2 maps to 2 + 9 + 9 = 20,
		// drawn at x 44, y 102.
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
		}
		method_17360(data);
	}

	public int litProgress() {
		int litTime = data.method_17390(0);
		int litDuration = data.method_17390(1);
		// Integer scaling to 0–13; for example, litTime 800 of 1600 gives 10400 / 1600 = 6.
		return litDuration > 0 && litTime > 0 ? litTime * 13 / litDuration : 0;
	}

	// All lanes share the same synced progress values.
	public int cookProgress(int lane) {
		int progress = data.method_17390(2);
		int total = data.method_17390(3);
		// For example, progress 100 of total 200 gives 2400 / 200 = 12 of 24.
		return total > 0 && progress > 0 ? progress * 24 / total : 0;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1799 result = class_1799.field_8037;
		class_1735 slot = field_7761.get(index);
		if (slot == null || !slot.method_7681()) return result;

		class_1799 stack = slot.method_7677();
		result = stack.method_7972();
		// Stove slots 0–6 send their stack into the player slots from index 7 onward, starting
		// from the end because the last argument is true.
		if (index < 7) {
			if (!method_7616(stack, 7, field_7761.size(), true)) return class_1799.field_8037;
		} else if (isFuel(stack)) {
			if (!method_7616(stack, 3, 4, false)) return class_1799.field_8037;
		} else if (!method_7616(stack, 0, 3, false)) {
			return class_1799.field_8037;
		}
		// The slot is emptied when the whole stack moved; otherwise it is marked changed.
		if (stack.method_7960()) {
			slot.method_53512(class_1799.field_8037);
		} else {
			slot.method_7668();
		}
		return result;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return inventory.method_5443(player);
	}

	private static boolean isFuel(class_1799 stack) {
		Integer burnTime = FuelRegistry.INSTANCE.get(stack.method_7909());
		// A missing registry entry gives null, so both null and zero burn times count as not fuel.
		return burnTime != null && burnTime > 0;
	}

	private static final class StoveInputSlot extends class_1735 {
		private StoveInputSlot(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}
	}

	private static final class FuelSlot extends class_1735 {
		private FuelSlot(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public boolean method_7680(class_1799 stack) {
			return isFuel(stack);
		}
	}

	private static final class OutputSlot extends class_1735 {
		private OutputSlot(class_1263 inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public boolean method_7680(class_1799 stack) {
			// Output slots 4–6 refuse every stack a player tries to place in them.
			return false;
		}
	}
}

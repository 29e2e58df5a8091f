/*
 * An item that, when used on a block, turns certain blocks into this mod's appliances: a washing
 * table becomes a dishwasher, a stacked barrel pair becomes a two-block refrigerator, and a smoker
 * becomes a stove. The use handler tries the three converters in that order and stops at the first
 * that claims the block. On the client, a matching converter returns true without changing
 * anything. On the server it first drops what the old block held, then swaps the blocks and calls
 * finishUpgrade for particles, sounds and item use.
 */
package cn.dalsatia.ordertocook.item;

import cn.dalsatia.ordertocook.block.DishwasherBlock;
import cn.dalsatia.ordertocook.block.RefrigeratorBlock;
import cn.dalsatia.ordertocook.block.StoveBlock;
import cn.dalsatia.ordertocook.block.WashingTableBlock;
import cn.dalsatia.ordertocook.registry.ModBlocks;
import cn.dalsatia.ordertocook.registry.ModCriteria;
import cn.dalsatia.ordertocook.registry.ModItems;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3708;

public class OtcUpgradeBoxItem extends class_1792 {
	public OtcUpgradeBoxItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		tooltip.add(class_2561.method_43471("item.ordertocook.otc_upgrade_box.desc"));
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		class_2680 state = world.method_8320(pos);
		class_1657 player = context.method_8036();
		class_1799 stack = context.method_8041();

		if (tryUpgradeWashingTable(world, pos, state, player, stack)) {
			return class_1269.method_29236(world.field_9236);
		}
		if (tryUpgradeLowerBarrels(world, pos, state, player, stack)) {
			return class_1269.method_29236(world.field_9236);
		}
		if (tryUpgradeSmoker(world, pos, state, player, stack)) {
			return class_1269.method_29236(world.field_9236);
		}
		// No converter matched, so the use passes through to default handling.
		return class_1269.field_5811;
	}

	private boolean tryUpgradeWashingTable(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, class_1799 stack) {
		if (!state.method_27852(ModBlocks.WASHINGTABLE)) {
			return false;
		}
		// The client only reports the match; the block swap happens on the server.
		if (world.field_9236) {
			return true;
		}

		// Plates stored on the table drop as that many dirty plates before the block is replaced:
		// a table holding 3 plates spills a stack of 3, and one holding 0 drops nothing.
		int plates = state.method_11654(WashingTableBlock.PLATES);
		if (plates > 0) {
			class_2248.method_9577(world, pos, new class_1799(ModItems.DIRTY_PLATE, plates));
		}

		class_2350 facing = state.method_11654(WashingTableBlock.FACING);
		// The dishwasher keeps the table's facing; flag 3 notifies neighbours and sends the change
		// to clients.
		class_2680 newState = ModBlocks.DISHWASHER.method_9564().method_11657(DishwasherBlock.FACING, facing);
		world.method_8652(pos, newState, 3);
		finishUpgrade((class_3218) world, pos, player, stack);
		// The advancement criterion only fires for a server player; any other or null player still
		// gets the upgrade.
		if (player instanceof class_3222 sp) {
			ModCriteria.DISHWASHER_UPGRADE.trigger(sp);
		}
		return true;
	}

	/**
	 * Matches only a clicked barrel that has a barrel directly above and none directly below.
	 * Clicking the top barrel of a pair fails the first check, and in a stack of three only the
	 * bottom barrel qualifies.
	 */
	private boolean tryUpgradeLowerBarrels(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, class_1799 stack) {
		if (!state.method_27852(class_2246.field_16328)) {
			return false;
		}
		if (!world.method_8320(pos.method_10084()).method_27852(class_2246.field_16328)) {
			return false;
		}
		if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_16328)) {
			return false;
		}

		if (world.field_9236) {
			return true;
		}

		// Both barrels are emptied onto the ground and their block entities removed before the
		// refrigerator halves are placed.
		dropContainerAndClear(world, pos);
		dropContainerAndClear(world, pos.method_10084());

		// Facing is taken from the clicked lower barrel only.
		class_2350 facing = horizontalFacingFromState(state, player);
		class_2680 lower = ModBlocks.REFRIGERATOR.method_9564()
				.method_11657(RefrigeratorBlock.FACING, facing)
				.method_11657(RefrigeratorBlock.HALF, class_2756.field_12607);
		// The upper half is the lower state with only HALF changed, so both halves share one
		// facing.
		class_2680 upper = lower.method_11657(RefrigeratorBlock.HALF, class_2756.field_12609);

		world.method_8652(pos, lower, 3);
		world.method_8652(pos.method_10084(), upper, 3);

		finishUpgrade((class_3218) world, pos, player, stack);
		return true;
	}

	private boolean tryUpgradeSmoker(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, class_1799 stack) {
		if (!state.method_27852(class_2246.field_16334)) {
			return false;
		}
		if (world.field_9236) {
			return true;
		}

		// Smoker contents drop first, so they are not lost when the stove replaces the block.
		dropContainerAndClear(world, pos);
		class_2350 facing = horizontalFacingFromState(state, player);
		class_2680 newState = ModBlocks.STOVE.method_9564().method_11657(StoveBlock.FACING, facing);
		world.method_8652(pos, newState, 3);
		finishUpgrade((class_3218) world, pos, player, stack);
		return true;
	}

	private static void dropContainerAndClear(class_1937 world, class_2338 pos) {
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof class_1263 inventory) {
			class_1264.method_5451(world, pos, inventory);
			inventory.method_5448();
			blockEntity.method_5431();
		}
		world.method_8544(pos);
	}

	/**
	 * Uses a horizontal-facing property if the state has one, then a barrel facing if it is
	 * horizontal. Otherwise it falls back to the direction opposite the player's horizontal
	 * facing, so the block faces the player, or to north when there is no player.
	 */
	private static class_2350 horizontalFacingFromState(class_2680 state, class_1657 player) {
		if (state.method_28498(class_2741.field_12481)) {
			return state.method_11654(class_2741.field_12481);
		}
		// Barrels can face up or down; only a horizontal facing is usable here.
		if (state.method_28498(class_3708.field_16320)) {
			class_2350 facing = state.method_11654(class_3708.field_16320);
			if (facing.method_10166().method_10179()) {
				return facing;
			}
		}
		return player == null ? class_2350.field_11043 : player.method_5735().method_10153();
	}

	/**
	 * Effects are centred on the block and raised 0.75. The sounds are played with a null source
	 * player, so nearby players hear them, including the user. The stack loses one item unless the
	 * player is in creative mode; a null player also consumes one.
	 */
	private static void finishUpgrade(class_3218 world, class_2338 pos, class_1657 player, class_1799 stack) {
		double x = pos.method_10263() + 0.5;
		double y = pos.method_10264() + 0.75;
		double z = pos.method_10260() + 0.5;
		world.method_14199(class_2398.field_11204, x, y, z, 28, 0.35, 0.35, 0.35, 0.025);

		world.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 0.55f, 1.45f);
		world.method_8396(null, pos, class_3417.field_22463, class_3419.field_15245, 0.8f, 1.2f);
		world.method_8396(null, pos, class_3417.field_14627, class_3419.field_15245, 0.45f, 1.8f);

		if (player == null || !player.method_31549().field_7477) {
			stack.method_7934(1);
		}
	}
}

/*
 * Adds Jade tooltip lines to five block classes. Three of them share StateCountProvider, which
 * reads a count from a block state property and pairs it with a fixed maximum. The dishwasher
 * provider reads its block entity's status, and the refrigerator provider resolves the block
 * entity from either half of the block. Each line is a translation key, formatted with a count and
 * a capacity where one applies.
 */
package cn.dalsatia.ordertocook.compat.jade;

import cn.dalsatia.ordertocook.block.DishwasherBlock;
import cn.dalsatia.ordertocook.block.PlateShelfBlock;
import cn.dalsatia.ordertocook.block.RefrigeratorBlock;
import cn.dalsatia.ordertocook.block.ShelfBlock;
import cn.dalsatia.ordertocook.block.WashingTableBlock;
import cn.dalsatia.ordertocook.block.entity.DishwasherBlockEntity;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;

import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

/**
 * 注册 Jade 客户端提示，显示货架、洗碗台、洗碗机与冰箱中的存量。
 */
@WailaPlugin
public final class OrderToCookJadePlugin implements IWailaPlugin {
	/**
	 * Each id is the provider uid reported to Jade, and all of them share the ordertocook
	 * namespace.
	 */
	private static final class_2960 PACKAGING_SHELF = id("packaging_shelf");
	private static final class_2960 PLATE_SHELF = id("plate_shelf");
	private static final class_2960 WASHING_TABLE = id("washing_table");
	private static final class_2960 DISHWASHER = id("dishwasher");
	private static final class_2960 REFRIGERATOR = id("refrigerator");

	@Override
	public void registerClient(IWailaClientRegistration registration) {
		// Kind picks which state property the shared provider reads; the block class limits which
		// blocks show the line.
		registration.registerBlockComponent(new StateCountProvider(PACKAGING_SHELF, StateCountProvider.Kind.LEATHER), ShelfBlock.class);
		registration.registerBlockComponent(new StateCountProvider(PLATE_SHELF, StateCountProvider.Kind.CLEAN_PLATE), PlateShelfBlock.class);
		registration.registerBlockComponent(new StateCountProvider(WASHING_TABLE, StateCountProvider.Kind.DIRTY_PLATE), WashingTableBlock.class);
		registration.registerBlockComponent(DishwasherProvider.INSTANCE, DishwasherBlock.class);
		registration.registerBlockComponent(RefrigeratorProvider.INSTANCE, RefrigeratorBlock.class);
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655("ordertocook", path);
	}

	/**
	 * One record serves three blocks. If the state lacks the property its kind expects, no line is
	 * added.
	 */
	private record StateCountProvider(class_2960 uid, Kind kind) implements IBlockComponentProvider {
		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
			class_2680 state = accessor.getBlockState();
			int count;
			int max;
			String key;
			// Kind and property must both match: a LEATHER provider on a state without PAPERS
			// falls through to the final return.
			if (kind == Kind.LEATHER && state.method_28498(ShelfBlock.PAPERS)) {
				count = state.method_11654(ShelfBlock.PAPERS);
				// The maximums are fixed numbers passed as the second argument; for example, 4
				// papers is formatted with (4, 10).
				max = 10;
				key = "jade.ordertocook.packaging_shelf.leather";
			} else if (kind == Kind.CLEAN_PLATE && state.method_28498(PlateShelfBlock.PLATES)) {
				count = state.method_11654(PlateShelfBlock.PLATES);
				max = 18;
				key = "jade.ordertocook.plate_shelf.clean_plates";
			} else if (kind == Kind.DIRTY_PLATE && state.method_28498(WashingTableBlock.PLATES)) {
				count = state.method_11654(WashingTableBlock.PLATES);
				// Dirty plates are hidden at zero, while the other two kinds still show 0 of their
				// maximum.
				if (count <= 0) {
					return;
				}
				max = 10;
				key = "jade.ordertocook.washing_table.dirty_plates";
			} else {
				return;
			}
			tooltip.add(class_2561.method_43469(key, count, max));
		}

		@Override
		public class_2960 getUid() {
			return uid;
		}

		private enum Kind {
			LEATHER,
			CLEAN_PLATE,
			DIRTY_PLATE
		}
	}

	/**
	 * Branches are checked in order, so a dishwasher that both allows taking plates and accepts
	 * dirty ones shows the ready line.
	 */
	private enum DishwasherProvider implements IBlockComponentProvider {
		INSTANCE;

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
			if (accessor.getBlockEntity() instanceof DishwasherBlockEntity dishwasher) {
				if (dishwasher.canTakeCleanPlates()) {
					// 16 is passed as the displayed capacity next to the stored plate count.
					tooltip.add(class_2561.method_43469("jade.ordertocook.dishwasher.ready", dishwasher.getStoredPlates(), 16));
				} else if (dishwasher.canInsertDirtyPlates()) {
					tooltip.add(class_2561.method_43471("jade.ordertocook.dishwasher.waiting"));
				} else {
					// A dishwasher that can neither give clean plates nor accept dirty ones is
					// shown as washing.
					tooltip.add(class_2561.method_43469("jade.ordertocook.dishwasher.washing", dishwasher.getStoredPlates(), 16));
				}
			}
		}

		@Override
		public class_2960 getUid() {
			return DISHWASHER;
		}
	}

	private enum RefrigeratorProvider implements IBlockComponentProvider {
		INSTANCE;

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
			class_2680 state = accessor.getBlockState();
			// States without the HALF property are skipped before any world lookup.
			if (!state.method_28498(RefrigeratorBlock.HALF)) {
				return;
			}
			// The same upper flag is passed to both slot counts, so each half reports its own
			// storage.
			boolean upper = state.method_11654(RefrigeratorBlock.HALF) == class_2756.field_12609;
			// 冰箱的方块实体在下半部分
			class_2586 blockEntity = accessor.getLevel().method_8321(upper ? accessor.getPosition().method_10074() : accessor.getPosition());
			// No line is added if the resolved position holds some other block entity or none.
			if (blockEntity instanceof RefrigeratorBlockEntity refrigerator) {
				tooltip.add(class_2561.method_43469("jade.ordertocook.refrigerator.storage", refrigerator.getOccupiedSlotCount(upper), refrigerator.getStorageSlotCount(upper)));
			}
		}

		@Override
		public class_2960 getUid() {
			return REFRIGERATOR;
		}
	}
}

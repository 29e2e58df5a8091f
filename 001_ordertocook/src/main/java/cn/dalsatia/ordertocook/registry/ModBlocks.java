/*
 * Creates and registers the mod's nine blocks under ordertocook:<id> when the class loads. Each
 * block comes from its own block class and gets fresh settings from settings(). ModItems and
 * ModBlockEntities read these fields, so touching either of them also initializes this class.
 */
package cn.dalsatia.ordertocook.registry;

import cn.dalsatia.ordertocook.block.DishwasherBlock;
import cn.dalsatia.ordertocook.block.OrderMachineBlock;
import cn.dalsatia.ordertocook.block.PlateShelfBlock;
import cn.dalsatia.ordertocook.block.RefrigeratorBlock;
import cn.dalsatia.ordertocook.block.ShelfBlock;
import cn.dalsatia.ordertocook.block.StoveBlock;
import cn.dalsatia.ordertocook.block.TakeoutBagBlock;
import cn.dalsatia.ordertocook.block.TakeoutBoxBlock;
import cn.dalsatia.ordertocook.block.WashingTableBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class ModBlocks {
    public static final class_2248 STOVE = add("stove", new StoveBlock(settings()));
    public static final class_2248 REFRIGERATOR = add("refrigerator", new RefrigeratorBlock(settings()));
    public static final class_2248 DISHWASHER = add("dishwasher", new DishwasherBlock(settings()));
    /**
     * The field name is WASHINGTABLE, while the id is washing_table.
     */
    public static final class_2248 WASHINGTABLE = add("washing_table", new WashingTableBlock(settings()));
    public static final class_2248 SHELF = add("shelf", new ShelfBlock(settings()));
    public static final class_2248 PLATE_SHELF = add("plate_shelf", new PlateShelfBlock(settings()));
    public static final class_2248 ORDER_MACHINE = add("order_machine", new OrderMachineBlock(settings()));
    /** The countertop. */
    public static final class_2248 TAKEOUT_BOX = add("takeout_box", new TakeoutBoxBlock(settings()));
    public static final class_2248 TAKEOUT_BAG = add("takeout_bag", new TakeoutBagBlock(settings()));

    private ModBlocks() {
    }

    /** Loading the class registers the blocks. */
    public static void register() {
    }

    /**
     * Every call returns a new, unmodified settings object, so no two blocks share one. A
     * per-block property has to be added at that block's own call.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 add(String id, class_2248 block) {
        // This returns the block it was given, letting each field initializer register and keep
        // the block in one expression.
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("ordertocook", id), block);
    }
}

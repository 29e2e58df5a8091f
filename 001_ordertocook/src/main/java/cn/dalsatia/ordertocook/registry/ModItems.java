/*
 * Registers the mod's items in the ordertocook namespace. Six items live in named fields. The
 * static block then adds block items for six more blocks under each block's own id. It also adds
 * the two shelves as PrefilledShelfBlockItem, each with a different prefill constant. Field
 * initializers run before the static block because they come first in the source. Items created in
 * the static block are not kept in fields.
 */
package cn.dalsatia.ordertocook.registry;

import cn.dalsatia.ordertocook.item.OtcUpgradeBoxItem;
import cn.dalsatia.ordertocook.item.PrefilledShelfBlockItem;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {
    public static final class_1792 OTC_UPGRADE_BOX = add("otc_upgrade_box", new OtcUpgradeBoxItem(new class_1792.class_1793()));
    public static final class_1792 CLEAN_PLATE = add("clean_plate", new class_1792(new class_1792.class_1793()));
    public static final class_1792 DIRTY_PLATE = add("dirty_plate", new class_1792(new class_1792.class_1793()));
    /** The order slip. */
    public static final class_1792 ORDER = add("order", new class_1792(new class_1792.class_1793()));
    /** A plated order. */
    public static final class_1792 FOOD_PLATE = add("food_plate", new class_1792(new class_1792.class_1793()));
    /** The packed bag; placed, it becomes the takeout bag block. */
    public static final class_1792 TAKEOUT_BAG = add("takeout_bag", new class_1747(ModBlocks.TAKEOUT_BAG, new class_1792.class_1793()));

    static {
        // SHELF, PLATE_SHELF and TAKEOUT_BAG are left out here because each gets its own item
        // elsewhere in this class.
        for (class_2248 block : new class_2248[]{ModBlocks.STOVE, ModBlocks.REFRIGERATOR, ModBlocks.DISHWASHER,
                ModBlocks.WASHINGTABLE, ModBlocks.ORDER_MACHINE, ModBlocks.TAKEOUT_BOX}) {
            // The block's registry id is reused, so the item and block share a name, e.g.
            // ordertocook:stove.
            class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
        }
        // The two shelf items differ only in the block they place and the prefill constant they
        // are given.
        add("shelf", new PrefilledShelfBlockItem(ModBlocks.SHELF, new class_1792.class_1793(), PrefilledShelfBlockItem.PREFILL_PACKAGING));
        add("plate_shelf", new PrefilledShelfBlockItem(ModBlocks.PLATE_SHELF, new class_1792.class_1793(), PrefilledShelfBlockItem.PREFILL_PLATE));
    }

    private ModItems() {
    }

    /** Loading the class registers the items. */
    public static void register() {
    }

    private static class_1792 add(String id, class_1792 item) {
        // This returns the registered item so that fields hold the registered object.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("ordertocook", id), item);
    }
}

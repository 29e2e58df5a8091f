/*
 * A block item for shelves that can place the block already holding one item. When the stack
 * carries a true OtcPrefill boolean, the placement state's paper or plate count is set to 1. The
 * constructor's prefill type chooses which property is set and which tooltip is shown.
 */
package cn.dalsatia.ordertocook.item;

import cn.dalsatia.ordertocook.block.PlateShelfBlock;
import cn.dalsatia.ordertocook.block.ShelfBlock;
import cn.dalsatia.ordertocook.util.DataCompat;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

public class PrefilledShelfBlockItem extends class_1747 {
    public static final String PREFILL_KEY = "OtcPrefill";
    public static final String PREFILL_PACKAGING = "packaging";
    public static final String PREFILL_PLATE = "plate";
    private final String prefillType;

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Any type other than packaging, including plate or null, shows the plate-shelf text.
        String key = PREFILL_PACKAGING.equals(prefillType)
                ? "item.ordertocook.shelf.desc"
                : "item.ordertocook.plate_shelf.desc";
        tooltip.add(class_2561.method_43471(key));
    }

    public PrefilledShelfBlockItem(class_2248 block, class_1792.class_1793 settings, String prefillType) {
        super(block, settings);
        this.prefillType = prefillType;
    }

    @Override
    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = super.method_7707(context);
        // A null state means placement was refused and is passed on as is; an unmarked stack
        // places normally.
        if (state == null || !hasPrefillMarker(context.method_8041())) {
            return state;
        }

        // The property check avoids the exception that setting a missing property throws, so a
        // mismatched block and type places the block unfilled.
        if (PREFILL_PACKAGING.equals(prefillType) && state.method_28498(ShelfBlock.PAPERS)) {
            return state.method_11657(ShelfBlock.PAPERS, 1);
        }
        if (PREFILL_PLATE.equals(prefillType) && state.method_28498(PlateShelfBlock.PLATES)) {
            return state.method_11657(PlateShelfBlock.PLATES, 1);
        }
        return state;
    }

    private static boolean hasPrefillMarker(class_1799 stack) {
        // A missing tag or a missing key both count as unmarked.
        class_2487 tag = DataCompat.copy(stack);
        return tag != null && tag.method_10577(PREFILL_KEY);
    }
}

/*
 * Placeable packed bag. On placement, the block entity gets a one-item copy of the placing stack.
 * When the block's drops are built, that stored stack replaces the normal drops, so order data
 * goes from item to block and back to item. If the stored stack is empty, the normal drop list is
 * used.
 */
package cn.dalsatia.ordertocook.block;

import cn.dalsatia.ordertocook.block.entity.TakeoutBagBlockEntity;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

/**
 * A placed packed bag. Its block entity keeps the placed stack, order data included.
 */
public class TakeoutBagBlock extends FacingBlock implements class_2343 {
    public TakeoutBagBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TakeoutBagBlockEntity(pos, state);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        if (world.method_8321(pos) instanceof TakeoutBagBlockEntity bag) {
            // The bag is stored only when a TakeoutBagBlockEntity exists at pos, so the drop
            // override below depends on this step having run.
            bag.setBagStack(stack.method_46651(1));
        }
    }

    /** Drops the kept bag, not a plain one. */
    @Override
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The block entity comes from the loot context. An empty stored stack falls through to the
        // normal drops.
        if (builder.method_51876(class_181.field_1228) instanceof TakeoutBagBlockEntity bag && !bag.getBagStack().method_7960()) {
            // A single drop: the stored bag with its order data.
            return List.of(bag.getBagStack().method_7972());
        }
        return super.method_9560(state, builder);
    }
}

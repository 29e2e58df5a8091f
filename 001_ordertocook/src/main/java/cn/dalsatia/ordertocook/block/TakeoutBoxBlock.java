/*
 * Countertop block: creates a TakeoutBoxBlockEntity, which gets no ticker, and opens its menu on
 * right-click through FacingBlock.openMenu. When the block is replaced by a different block, it
 * scatters both slots before the default removal runs.
 */
package cn.dalsatia.ordertocook.block;

import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** The countertop. */
public class TakeoutBoxBlock extends FacingBlock implements class_2343 {
    public TakeoutBoxBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TakeoutBoxBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return openMenu(world, pos, player);
    }

    /** The order slip and the packed result are dropped when the block goes away. */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A same-block replacement, such as a FACING change, keeps the slip and the result in
        // place.
        if (!state.method_27852(newState.method_26204()) && world.method_8321(pos) instanceof TakeoutBoxBlockEntity countertop) {
            class_1264.method_5451(world, pos, countertop);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}

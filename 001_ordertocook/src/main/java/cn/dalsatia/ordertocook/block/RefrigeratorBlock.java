/*
 * Two-block refrigerator. Placement is refused unless the block above can be replaced. Right after
 * placement, the copy of the placed state with HALF set to upper goes into the space above. Only
 * the lower half has a RefrigeratorBlockEntity, so clicks and removal on the upper half look one
 * block down for it. A click asks that entity to open the compartment of the clicked half.
 * Removing either half drops the contents from the lower entity and clears the other half.
 */
package cn.dalsatia.ordertocook.block;

import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Two blocks tall. The block entity, holding both compartments, lives in the lower half only.
 */
public class RefrigeratorBlock extends FacingBlock implements class_2343 {
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    public RefrigeratorBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is the lower half, so the placed block starts as lower and only the
        // block set above is upper.
        method_9590(method_9564().method_11657(HALF, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(HALF);
    }

    /** Refused when the block above cannot take the upper half. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Returning null cancels the placement entirely, so a lower half is never left without
        // room for its upper half.
        return ctx.method_8045().method_8320(ctx.method_8037().method_10084()).method_26166(ctx) ? super.method_9605(ctx) : null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        // Copies the placed state and changes only HALF, so both halves share the same FACING.
        world.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609), 3);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The upper half gets no block entity. Any code that needs one must look at the position
        // below.
        return state.method_11654(HALF) == class_2756.field_12607 ? new RefrigeratorBlockEntity(pos, state) : null;
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returned whatever the half is; only the lower half has an entity to tick.
        return RefrigeratorBlockEntity::tick;
    }

    /** Opens the compartment of the clicked half. */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        boolean upper = state.method_11654(HALF) == class_2756.field_12609;
        // Nothing opens unless the player is a class_3222 and a refrigerator entity is found at
        // the lower position. The upper flag tells requestOpen which compartment to show.
        if (player instanceof class_3222 serverPlayer && world.method_8321(upper ? pos.method_10074() : pos) instanceof RefrigeratorBlockEntity refrigerator) {
            refrigerator.requestOpen(serverPlayer, upper);
        }
        // Success is reported on both sides even when nothing opened.
        return class_1269.method_29236(world.field_9236);
    }

    /** Removing either half drops the contents and removes the other half. */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Skipped when the replacement is the same block, for example a change of FACING or HALF,
        // so the contents survive state updates.
        if (!state.method_27852(newState.method_26204())) {
            boolean upper = state.method_11654(HALF) == class_2756.field_12609;
            class_2338 lower = upper ? pos.method_10074() : pos;
            if (world.method_8321(lower) instanceof RefrigeratorBlockEntity refrigerator) {
                // Contents always drop at the lower position, whichever half was broken.
                refrigerator.dropContents(world, lower);
            }
            // For an upper half the other half is the lower position; for a lower half it is the
            // block above.
            class_2338 other = upper ? lower : pos.method_10084();
            // Clears the other spot only if it still holds this block, so an unrelated block there
            // is never removed.
            if (world.method_8320(other).method_27852(this)) {
                world.method_8652(other, class_2246.field_10124.method_9564(), 3);
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}

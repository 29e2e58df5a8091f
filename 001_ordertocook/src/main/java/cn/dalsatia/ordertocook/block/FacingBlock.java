/*
 * Base class for the blocks in this package. It adds the horizontal FACING property and sets it at
 * placement so that the block faces whoever placed it. Subclasses that add more properties call
 * super.method_9515 first so FACING stays part of their state. openMenu is the shared right-click
 * path for blocks whose block entity acts as a menu factory.
 */
package cn.dalsatia.ordertocook.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3908;
import net.minecraft.class_4970;

/**
 * A block with a horizontal FACING, placed facing the player who places it.
 */
public abstract class FacingBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;

    protected FacingBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Takes the direction from the placement context and flips it, so a player looking north
        // places a block facing south, back toward them.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    /** Opens the block entity's menu on the server; both sides report success. */
    protected static class_1269 openMenu(class_1937 world, class_2338 pos, class_1657 player) {
        // A block entity that is not a menu factory opens nothing, yet the method still reports
        // success below.
        if (!world.field_9236 && world.method_8321(pos) instanceof class_3908 factory) {
            player.method_17355(factory);
        }
        return class_1269.method_29236(world.field_9236);
    }
}

/*
 * Washing table block: adds PLATES, from 0 to 10, to FACING in its block state and creates a
 * WashingTableBlockEntity. It registers no ticker and handles no clicks itself.
 */
package cn.dalsatia.ordertocook.block;

import cn.dalsatia.ordertocook.block.entity.WashingTableBlockEntity;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

public class WashingTableBlock extends FacingBlock implements class_2343 {
    /** Dirty plates on the table. */
    public static final class_2758 PLATES = class_2758.method_11867("plates", 0, 10);

    public WashingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // The super call adds FACING first. Without it, FACING would be missing from the state and
        // placement in FacingBlock would fail.
        builder.method_11667(PLATES);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WashingTableBlockEntity(pos, state);
    }
}

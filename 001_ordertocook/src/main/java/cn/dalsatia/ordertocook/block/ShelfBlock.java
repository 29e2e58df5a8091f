/*
 * A block whose only data is its block state: FACING plus PAPERS, the count of packaging paper on
 * the shelf. It has no block entity.
 */
package cn.dalsatia.ordertocook.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/** Packaging shelf: the paper it holds is its state. */
public class ShelfBlock extends FacingBlock {
    /**
     * The range is 0 to 10 inclusive, so the shelf holds at most 10 papers.
     */
    public static final class_2758 PAPERS = class_2758.method_11867("papers", 0, 10);

    public ShelfBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(PAPERS);
    }
}

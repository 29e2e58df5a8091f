/*
 * Draws the refrigerator's GeckoLib model, then renders stored items on fixed shelf slots for each
 * compartment the block entity reports as open. The block entity chooses which stacks to show,
 * capped by the limit passed to getDisplayItems, while this renderer owns the slot layout and
 * turns it to the block's facing. Each item's transforms are pushed and popped so they do not leak
 * into the next item.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.RefrigeratorBlock;
import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

@Environment(EnvType.CLIENT)
public final class RefrigeratorRenderer extends GeoBlockRenderer<RefrigeratorBlockEntity> {
    /**
     * Each limit equals the eight slots in the matching position table, so no requested stack
     * lacks a place.
     */
    private static final int UPPER_DISPLAY_LIMIT = 8;
    private static final int LOWER_DISPLAY_LIMIT = 8;

    public RefrigeratorRenderer() {
        super(new RefrigeratorGeoModel());
    }

    @Override
    public void method_3569(
            RefrigeratorBlockEntity animatable,
            float partialTick,
            class_4587 matrices,
            class_4597 bufferSource,
            int packedLight,
            int packedOverlay
    ) {
        super.method_3569(animatable, partialTick, matrices, bufferSource, packedLight, packedOverlay);
        if (animatable.isUpperOpenForDisplay()) {
            renderDisplayItems(animatable, animatable.getDisplayItems(true, UPPER_DISPLAY_LIMIT), true, matrices, bufferSource, packedLight);
        }
        if (animatable.isLowerOpenForDisplay()) {
            renderDisplayItems(animatable, animatable.getDisplayItems(false, LOWER_DISPLAY_LIMIT), false, matrices, bufferSource, packedLight);
        }
    }

    private static void renderDisplayItems(
            RefrigeratorBlockEntity refrigerator,
            List<class_1799> stacks,
            boolean upper,
            class_4587 matrices,
            class_4597 bufferSource,
            int packedLight
    ) {
        if (stacks.isEmpty()) {
            return;
        }
        // Falls back to north when the block state has no facing property, so such a state still
        // renders instead of failing the property lookup.
        class_2350 facing = refrigerator.method_11010().method_28498(RefrigeratorBlock.FACING)
                ? refrigerator.method_11010().method_11654(RefrigeratorBlock.FACING)
                : class_2350.field_11043;
        float[][] positions = upper ? upperPositions() : lowerPositions();
        // Clamps to the slot count: ten stacks draw only the first eight, while three stacks fill
        // slots 0 to 2.
        int count = Math.min(stacks.size(), positions.length);
        for (int i = 0; i < count; i++) {
            class_1799 stack = stacks.get(i);
            // An empty stack is skipped but still uses up its index, so the stacks after it keep
            // their own slots rather than shifting down.
            if (stack.method_7960()) {
                continue;
            }
            float[] itemPos = positions[i];
            matrices.method_22903();
            // Turn around the block centre to match the facing, then place and tilt the item on its shelf slot
            matrices.method_22904(0.5D, 0.0D, 0.5D);
            // Yaw is 180 minus the facing's horizontal angle. Facing north gives 180 - 180 = 0 and
            // facing south gives 180 - 0 = 180, so the same slot offsets turn with the block.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - facing.method_10144()));
            matrices.method_46416(itemPos[0], itemPos[1], itemPos[2]);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(60.0F));
            matrices.method_22905(0.28F, 0.28F, 0.28F);
            class_310.method_1551().method_1480().method_23178(
                    stack,
                    class_811.field_4319,
                    packedLight,
                    class_4608.field_21444,
                    matrices,
                    bufferSource,
                    refrigerator.method_10997(),
                    i
            );
            matrices.method_22909();
        }
    }

    /**
     * Slots come in left/right pairs at x = ±0.24. Filling uses rows 1.625 and 1.3125 before 1.75
     * and 1.4375, so the first four items land on alternate rows.
     */
    private static float[][] upperPositions() {
        float x1 = -0.24f;
        float x2 = 0.24f;
        return new float[][]{
                { x1, 1.625f, -0.18f },
                { x2, 1.625f, -0.18f },
                { x1, 1.3125f, -0.18f },
                { x2, 1.3125f, -0.18f },
                { x1, 1.75f, -0.18f },
                { x2, 1.75f, -0.18f },
                { x1, 1.4375f, -0.18f },
                { x2, 1.4375f, -0.18f }
        };
    }

    private static float[][] lowerPositions() {
        float x1 = -0.24f;
        float x2 = 0.24f;
        return new float[][]{
                { x1, 0.75f, -0.18f },
                { x2, 0.75f, -0.18f },
                { x1, 0.1875f, -0.18f },
                { x2, 0.1875f, -0.18f },
                { x1, 0.9375f, -0.18f },
                { x2, 0.9375f, -0.18f },
                { x1, 0.375f, -0.18f },
                { x2, 0.375f, -0.18f }
        };
    }
}

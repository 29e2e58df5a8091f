/*
 * Chooses the stove's texture each time GeckoLib asks, from a fire frame number that the block
 * entity reports, while the model and animation files stay fixed. The possible results are a burst
 * texture, four cycle frames and the plain stove texture, so the block entity's frame value alone
 * drives how the fire looks.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.StoveBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class StoveGeoModel extends GeoModel<StoveBlockEntity> {
    private static final class_2960 MODEL = class_2960.method_60655("ordertocook", "geo/block/stove.geo.json");
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/block/stove.png");
    private static final class_2960 FIRE_BURST = class_2960.method_60655("ordertocook", "textures/block/stove_fire.png");
    /**
     * Order matters: frame n selects element n - 1, so stove_fire_0 belongs to frame 1 and
     * stove_fire_3 to frame 4.
     */
    private static final class_2960[] FIRE_CYCLE = new class_2960[]{
            class_2960.method_60655("ordertocook", "textures/block/stove_fire_0.png"),
            class_2960.method_60655("ordertocook", "textures/block/stove_fire_1.png"),
            class_2960.method_60655("ordertocook", "textures/block/stove_fire_2.png"),
            class_2960.method_60655("ordertocook", "textures/block/stove_fire_3.png")
    };
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/stove.animation.json"
    );

    @Override
    public class_2960 getModelResource(StoveBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(StoveBlockEntity animatable) {
        // -1 selects the burst texture, 1..FIRE_CYCLE.length a cycle frame, anything else the plain stove
        int frame = animatable.getFireFrame();
        if (frame == -1) {
            return FIRE_BURST;
        }
        // Frame 0, any frame above 4 and any negative other than -1 fall through to the plain
        // texture.
        if (frame >= 1 && frame <= FIRE_CYCLE.length) {
            return FIRE_CYCLE[frame - 1];
        }
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(StoveBlockEntity animatable) {
        return ANIMATION;
    }
}

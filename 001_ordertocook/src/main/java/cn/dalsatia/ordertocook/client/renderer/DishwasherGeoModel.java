/*
 * Supplies GeckoLib with the dishwasher's model, texture and animation files. On each
 * custom-animation pass it shows or hides the two plate bones by asking the block entity whether
 * each one should render.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.DishwasherBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class DishwasherGeoModel extends GeoModel<DishwasherBlockEntity> {
    /**
     * Built once and shared by every dishwasher, since the getters ignore the block entity passed
     * in; paths resolve in the mod's "ordertocook" asset namespace.
     */
    private static final class_2960 MODEL = class_2960.method_60655("ordertocook", "geo/block/dishwasher.geo.json");
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/block/dishwasher.png");
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/dishwasher.animation.json"
    );

    @Override
    public class_2960 getModelResource(DishwasherBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(DishwasherBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(DishwasherBlockEntity animatable) {
        return ANIMATION;
    }

    /**
     * The dirty and clean plates inside show only in the states that hold them.
     */
    @Override
    public void setCustomAnimations(DishwasherBlockEntity animatable, long instanceId, AnimationState<DishwasherBlockEntity> animationState) {
        // Visibility is set both ways on every call, so a bone hidden in one state reappears once
        // the block entity reports it again. A bone absent from the model gives an empty Optional
        // and is skipped.
        for (String bone : new String[]{"drity_dish", "clear_dish"}) {
            getBone(bone).ifPresent(geoBone -> geoBone.setHidden(!animatable.shouldRenderDishBone(bone)));
        }
    }
}

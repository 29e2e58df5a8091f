/*
 * Points GeckoLib at the refrigerator's geometry, texture and animation files for
 * RefrigeratorRenderer, which draws the shelf items on top. Each getter returns one fixed
 * identifier whatever the block entity's state.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class RefrigeratorGeoModel extends GeoModel<RefrigeratorBlockEntity> {
    /**
     * Created once and shared by every refrigerator; paths resolve in the mod's "ordertocook"
     * asset namespace.
     */
    private static final class_2960 MODEL = class_2960.method_60655("ordertocook", "geo/block/refrigerator.geo.json");
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/block/refrigerator.png");
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/refrigerator.animation.json"
    );

    @Override
    public class_2960 getModelResource(RefrigeratorBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(RefrigeratorBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(RefrigeratorBlockEntity animatable) {
        return ANIMATION;
    }
}

/*
 * Gives GeckoLib the placed takeout bag's geometry, texture and animation, returning the same
 * three fixed identifiers for every bag whatever the block entity's state.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.TakeoutBagBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class TakeoutBagPlacedGeoModel extends GeoModel<TakeoutBagBlockEntity> {
    /**
     * Built once and shared by all bags; each path is looked up in the mod's "ordertocook" asset
     * namespace under the geo, textures or animations folder.
     */
    private static final class_2960 MODEL = class_2960.method_60655(
            "ordertocook",
            "geo/block/takeout_bag_placed.geo.json"
    );
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "ordertocook",
            "textures/block/takeout_bag_placed.png"
    );
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/takeout_bag_placed.animation.json"
    );

    @Override
    public class_2960 getModelResource(TakeoutBagBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(TakeoutBagBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(TakeoutBagBlockEntity animatable) {
        return ANIMATION;
    }
}

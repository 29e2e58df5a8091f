/*
 * Tells GeckoLib where to find the placed food plate's geometry, texture and animation, returning
 * the same three fixed files for every plate block entity whatever its state.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.FoodPlateBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class FoodPlatePlacedGeoModel extends GeoModel<FoodPlateBlockEntity> {
    /**
     * Built once and shared by all plates; each path is looked up in the mod's "ordertocook" asset
     * namespace under the geo, textures or animations folder.
     */
    private static final class_2960 MODEL = class_2960.method_60655(
            "ordertocook",
            "geo/block/food_plate_placed.geo.json"
    );
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "ordertocook",
            "textures/block/food_plate_placed.png"
    );
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/food_plate_placed.animation.json"
    );

    @Override
    public class_2960 getModelResource(FoodPlateBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(FoodPlateBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(FoodPlateBlockEntity animatable) {
        return ANIMATION;
    }
}

/*
 * The three getters ignore the entity passed in and hand back resource ids built once in the
 * ordertocook namespace. Any per-customer variation would have to be chosen inside these methods.
 * The class is marked client-only, so it must not be referenced from server-side code.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.entity.CustomerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Serves one fixed model, texture and animation for every CustomerEntity.
 */
@Environment(EnvType.CLIENT)
public final class CustomerEntityModel extends GeoModel<CustomerEntity> {
    /**
     * These are built when the class loads and are shared by every customer, so all customers use
     * the same geometry, skin and animation file.
     */
    private static final class_2960 MODEL = class_2960.method_60655("ordertocook", "geo/entity/customer.geo.json");
    private static final class_2960 TEXTURE = class_2960.method_60655("ordertocook", "textures/entity/customer.png");
    private static final class_2960 ANIMATION = class_2960.method_60655("ordertocook", "animations/customer.animation.json");

    @Override
    public class_2960 getModelResource(CustomerEntity animatable) {
        // The animatable argument is never read; branching on it here is the only way to give
        // customers different models.
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(CustomerEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(CustomerEntity animatable) {
        return ANIMATION;
    }
}

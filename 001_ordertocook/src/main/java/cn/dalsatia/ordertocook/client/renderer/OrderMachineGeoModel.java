/*
 * Points GeckoLib at the order machine's geometry, texture and animation files. Every getter
 * ignores the block entity and returns the same fixed identifier.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.OrderMachineBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

@Environment(EnvType.CLIENT)
public final class OrderMachineGeoModel extends GeoModel<OrderMachineBlockEntity> {
    private static final class_2960 MODEL = class_2960.method_60655("ordertocook", "geo/block/order_machine.geo.json");
    /**
     * The texture file carries a "_geo" suffix that the model and animation paths lack, so its
     * name cannot be derived from theirs.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655(
            "ordertocook",
            "textures/block/order_machine_geo.png"
    );
    private static final class_2960 ANIMATION = class_2960.method_60655(
            "ordertocook",
            "animations/order_machine.animation.json"
    );

    @Override
    public class_2960 getModelResource(OrderMachineBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public class_2960 getTextureResource(OrderMachineBlockEntity animatable) {
        return TEXTURE;
    }

    @Override
    public class_2960 getAnimationResource(OrderMachineBlockEntity animatable) {
        return ANIMATION;
    }
}

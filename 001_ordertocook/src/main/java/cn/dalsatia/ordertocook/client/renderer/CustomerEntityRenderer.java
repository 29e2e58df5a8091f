/*
 * Draws customer entities through GeckoLib with CustomerEntityModel, and sets the shadow drawn
 * under each customer to a radius of half a block.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.entity.CustomerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public final class CustomerEntityRenderer extends GeoEntityRenderer<CustomerEntity> {
    public CustomerEntityRenderer(class_5617.class_5618 context) {
        super(context, new CustomerEntityModel());
        this.field_4673 = 0.5F;
    }
}

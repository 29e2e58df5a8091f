// Plain stand-in for GeckoLib's GeoEntityRenderer: a frame prints the model, texture and animations it would draw.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Nothing is drawn, and yaw, matrices, buffers and light go unused, while GeckoLib renders
        // the model with them.
        MinecraftServer.OUT.accept(model.describe(entity, entity.method_5628()) + String.format(" at %.2f %.2f %.2f", entity.method_23317(), entity.method_23318(), entity.method_23321()));
    }
}

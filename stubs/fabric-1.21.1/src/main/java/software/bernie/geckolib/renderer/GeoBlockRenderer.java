// Plain stand-in for GeckoLib's GeoBlockRenderer: a frame prints the model, texture and animations it would draw.
package software.bernie.geckolib.renderer;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_827;
import net.minecraft.server.MinecraftServer;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class GeoBlockRenderer<T extends class_2586 & GeoAnimatable> implements class_827<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public void method_3569(T animatable, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight, int packedOverlay) {
        class_2338 pos = animatable.method_11016();
        // Nothing is drawn, and the matrices, buffers, light and overlay go unused, while GeckoLib
        // renders the model with them.
        MinecraftServer.OUT.accept(model.describe(animatable, pos.method_10063()) + " at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
    }
}

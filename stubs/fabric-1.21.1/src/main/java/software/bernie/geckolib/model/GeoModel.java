// Plain stand-in for GeckoLib's GeoModel: the model, texture and animation files for an animatable.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    // What one frame would draw: the files and the playing animations.
    public String describe(T animatable, long instanceId) {
        return "geo model " + getModelResource(animatable) + " texture " + getTextureResource(animatable)
                + " animations " + getAnimationResource(animatable) + " anim "
                + animatable.getAnimatableInstanceCache().getManagerForId(instanceId).animate();
    }
}

// Plain stand-in for GeckoLib's GeoEntity: only what the parts call.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}

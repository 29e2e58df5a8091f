// Plain stand-in for GeckoLib's GeoBlockEntity: only what the parts call.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}

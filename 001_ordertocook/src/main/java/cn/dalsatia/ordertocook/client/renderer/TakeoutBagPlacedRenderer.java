/*
 * Renders placed takeout bag block entities with GeckoLib's block renderer, taking geometry,
 * texture and animation from TakeoutBagPlacedGeoModel and adding nothing of its own.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.TakeoutBagBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

@Environment(EnvType.CLIENT)
public final class TakeoutBagPlacedRenderer extends GeoBlockRenderer<TakeoutBagBlockEntity> {
    public TakeoutBagPlacedRenderer() {
        super(new TakeoutBagPlacedGeoModel());
    }
}

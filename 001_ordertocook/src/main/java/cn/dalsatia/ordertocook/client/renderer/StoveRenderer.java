/*
 * Renders the stove block entity through GeckoLib using StoveGeoModel, whose texture choice
 * follows the stove's fire frame.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.block.entity.StoveBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

@Environment(EnvType.CLIENT)
public final class StoveRenderer extends GeoBlockRenderer<StoveBlockEntity> {
    public StoveRenderer() {
        super(new StoveGeoModel());
    }
}

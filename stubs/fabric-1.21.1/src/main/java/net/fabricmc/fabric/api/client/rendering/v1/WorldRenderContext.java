// Plain stand-in for Fabric API's WorldRenderContext: only what the parts call.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;

public interface WorldRenderContext {
    class_638 world();

    class_4184 camera();

    class_4587 matrixStack();
}

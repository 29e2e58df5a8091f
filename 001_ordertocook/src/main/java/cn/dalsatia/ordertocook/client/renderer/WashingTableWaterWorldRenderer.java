/*
 * Draws a flat translucent blue quad over each washing table that has a block entity in the loaded
 * chunks around the player, once per frame after the rest of the world has rendered. register
 * hooks onWorldLast into the world-render LAST event. onWorldLast sets blend and cull state, scans
 * block entities chunk by chunk, and passes each matching position to drawFlatQuad. drawFlatQuad
 * appends four vertices to one shared buffer, and that buffer is drawn in a single call at the
 * end. Cull and blend are switched back after the draw.
 */
package cn.dalsatia.ordertocook.client.renderer;

import cn.dalsatia.ordertocook.registry.ModBlocks;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public final class WashingTableWaterWorldRenderer {
    private WashingTableWaterWorldRenderer() {
    }

    /**
     * Call once during client setup; the listener then runs on every frame.
     */
    public static void register() {
        WorldRenderEvents.LAST.register(WashingTableWaterWorldRenderer::onWorldLast);
    }

    private static void onWorldLast(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // The early return comes before any render state is changed, so there is nothing to
        // restore.
        if (player == null) {
            return;
        }

        class_638 level = context.world();
        class_243 cameraPos = context.camera().method_19326();
        int viewDistance = client.field_1690.method_38521();
        class_1923 centerChunk = player.method_31476();
        Matrix4f matrix = context.matrixStack().method_23760().method_23761();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so the quad is visible from above and below whatever the vertex winding.
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34540);

        class_289 tesselator = class_289.method_1348();
        class_287 buffer = tesselator.method_1349();
        // The buffer takes quads of position-plus-colour vertices, matching the four
        // position/colour calls per table in drawFlatQuad.
        buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1576);

        // Scans a square of (2*viewDistance+1)^2 chunks centred on the player's chunk; a view
        // distance of 10 means 21*21 = 441 chunks every frame.
        for (int chunkX = -viewDistance; chunkX <= viewDistance; chunkX++) {
            for (int chunkZ = -viewDistance; chunkZ <= viewDistance; chunkZ++) {
                class_2818 chunk = level.method_2935().method_21730(centerChunk.field_9181 + chunkX, centerChunk.field_9180 + chunkZ);
                // Chunks the client has not loaded come back null and are skipped.
                if (chunk == null) {
                    continue;
                }

                for (class_2586 blockEntity : chunk.method_12214().values()) {
                    class_2338 pos = blockEntity.method_11016();
                    class_2680 state = level.method_8320(pos);
                    // A block entity is drawn only when the block at its position is the washing
                    // table; every other block entity in the chunk is ignored.
                    if (!state.method_27852(ModBlocks.WASHINGTABLE)) {
                        continue;
                    }

                    // Translucent water surface drawn just below the top of each washing table
                    float x = (float) pos.method_10263() - (float) cameraPos.field_1352 + (3.0f / 16.0f);
                    // Positions are camera-relative. A table at x=10 seen from x=10.5 gives 10 -
                    // 10.5 + 0.1875 = -0.3125. The height offset 15.1/16 ≈ 0.944 puts the surface
                    // just under the block's top.
                    float y = (float) pos.method_10264() - (float) cameraPos.field_1351 + (15.1f / 16.0f);
                    float z = (float) pos.method_10260() - (float) cameraPos.field_1350 + (3.0f / 16.0f);
                    drawFlatQuad(buffer, matrix, x, y, z, 0.1f, 0.55f, 0.95f, 0.62f);
                }
            }
        }

        // Quads from all chunks go out in one draw call; if no table was found, the buffer holds
        // no vertices.
        class_286.method_43433(buffer.method_1326());

        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    private static void drawFlatQuad(
        class_287 buffer,
        Matrix4f matrix,
        float minX,
        float y,
        float minZ,
        float red,
        float green,
        float blue,
        float alpha
    ) {
        // The quad spans 10/16 of a block on X and Z. Starting 3/16 in, it ends at 13/16, which
        // leaves a 3/16 margin on both sides.
        float maxX = minX + 10.0f / 16.0f;
        float maxZ = minZ + 10.0f / 16.0f;
        buffer.method_22918(matrix, minX, y, minZ).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, maxX, y, minZ).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, maxX, y, maxZ).method_22915(red, green, blue, alpha).method_1344();
        buffer.method_22918(matrix, minX, y, maxZ).method_22915(red, green, blue, alpha).method_1344();
    }
}

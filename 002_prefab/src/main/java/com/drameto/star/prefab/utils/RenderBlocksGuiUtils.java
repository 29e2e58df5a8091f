/*
 * Builds a static vertex mesh of a saved structure's blocks, at most once per structure name, and
 * draws it inside a clipped GUI rectangle as a rotatable, zoomable preview. buildGuiCache reads
 * the structure's size and block list through StructureUtils and centres the blocks on X and Z. It
 * tesselates them against the isolated view from structureView and stores the mesh, a bounding box
 * and the name in the shared GUI_CACHE. renderGuiPreview draws only once a build has left both the
 * mesh and the box set. RenderBlocksUtils also uses structureView for the in-world preview.
 */
package com.drameto.star.prefab.utils;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexSorting;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class RenderBlocksGuiUtils {
    /**
     * One cache shared by both public methods. Its stored name decides whether buildGuiCache
     * rebuilds, and its mesh and box are what renderGuiPreview draws.
     */
    private static final StructureCache GUI_CACHE = new StructureCache();

    public static void buildGuiCache(Minecraft minecraft, String filename) {
        // A repeated call for the structure already cached costs only this string compare, so the
        // method can be called again on every frame.
        if (GUI_CACHE.getStructureName().equals(filename)) {
            return;
        }
        
        GUI_CACHE.clear();
        if (minecraft.f_91073_ == null) return;
        
        Vec3i size = StructureUtils.getSizeByNbt(filename);
        if (size == null) return;
        
        ListTag blockList = StructureUtils.readBlockDataFromNBT(minecraft.f_91073_, filename);
        if (blockList == null || blockList.isEmpty()) return;
        
        // Integer halving of width and depth centres the structure on X and Z only, while Y keeps
        // its stored value from 0 up. For a width of 5, offsetX is 2 and X runs from -2 to 2. For
        // a width of 4, offsetX is also 2 and X runs from -2 to 1.
        int offsetX = size.m_123341_() / 2;
        int offsetZ = size.m_123343_() / 2;
        
        BlockAndTintGetter level = structureView(minecraft, blockList, offsetX, offsetZ);
        
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        // The buffer is started once here and ended once after the loop, so every block goes into
        // a single QUADS mesh.
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85811_);
        
        ModelBlockRenderer blockRenderer = minecraft.m_91289_().m_110937_();
        PoseStack poseStack = new PoseStack();
        RandomSource random = RandomSource.m_216327_();
        
        // Each entry carries X, Y, Z and a numeric State id. The block state is rebuilt from that
        // id, and its baked model is looked up from it.
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag blockTag = blockList.m_128728_(i);
            BlockPos pos = new BlockPos(
                blockTag.m_128451_("X") - offsetX,
                blockTag.m_128451_("Y"),
                blockTag.m_128451_("Z") - offsetZ
            );
            BlockState state = Block.m_49803_(blockTag.m_128451_("State"));
            BakedModel model = minecraft.m_91289_().m_110907_().m_110893_(state);
            
            // The per-block translation is pushed before tesselation and popped after it, so the
            // offsets never pile up across iterations.
            poseStack.m_85836_();
            poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            
            blockRenderer.tesselateBlock(
                level,
                model,
                state,
                pos,
                poseStack,
                buffer,
                true,
                random,
                state.m_60726_(pos),
                OverlayTexture.f_118083_,
                ModelData.EMPTY,
                null
            );
            
            poseStack.m_85849_();
        }
        
        // The finished buffer is uploaded once into a STATIC vertex buffer. The buffer is bound
        // only for the upload and unbound right after.
        BufferBuilder.RenderedBuffer rendered = buffer.m_231175_();
        GUI_CACHE.meshBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
        GUI_CACHE.meshBuffer.m_85921_();
        GUI_CACHE.meshBuffer.m_231221_(rendered);
        VertexBuffer.m_85931_();
        
        // The box spans the whole block extent in the centred coordinates; for example, a width of
        // 5 gives X from -2 to 3. renderGuiPreview uses it to fit the mesh into the rectangle and
        // to centre it vertically.
        GUI_CACHE.boundingBox = new AABB(-offsetX, 0, -offsetZ, size.m_123341_() - offsetX, size.m_123342_(), size.m_123343_() - offsetZ);
        // The name is recorded only after the mesh and the box exist. Any early return above
        // leaves a name other than filename, so the next call for this structure tries the build
        // again.
        GUI_CACHE.setStructureName(filename);
    }

    /**
     * Level view that delegates to the client level but holds only the structure's blocks,
     * shifted by the offsets, and reports full brightness. The world preview builds through it too.
     */
    static BlockAndTintGetter structureView(Minecraft minecraft, ListTag blockList, int offsetX, int offsetZ) {
        // The structure's own blocks at their centred positions, so faces are culled only against
        // each other.
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag t = blockList.m_128728_(i);
            blocks.put(new BlockPos(t.m_128451_("X") - offsetX, t.m_128451_("Y"), t.m_128451_("Z") - offsetZ), Block.m_49803_(t.m_128451_("State")));
        }
        
        // The delegating methods read minecraft.f_91073_ on every call, so the view works only
        // while that level is non-null. Both builders check this before they create the view.
        return new BlockAndTintGetter() {
            @Override
            public float m_7717_(Direction direction, boolean isShade) {
                return minecraft.f_91073_.m_7717_(direction, isShade);
            }

            @Override
            public LevelLightEngine m_5518_() {
                return minecraft.f_91073_.m_5518_();
            }

            @Nullable
            @Override
            public BlockEntity m_7702_(BlockPos pos) {
                // No block entities are exposed, so tesselation sees only plain block states.
                return null;
            }

            @Override
            public int m_6171_(BlockPos pos, ColorResolver colorResolver) {
                return minecraft.f_91073_.m_6171_(pos, colorResolver);
            }

            @Override
            public BlockState m_8055_(BlockPos pos) {
                // Neighbour lookups made through this view read the structure itself; outside it
                // there is air.
                return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
            }

            @Override
            public FluidState m_6425_(BlockPos pos) {
                // Fluids are still read from the client level at the same coordinates, not from
                // the structure's own blocks.
                return minecraft.f_91073_.m_6425_(pos);
            }

            @Override
            public int m_141928_() {
                return minecraft.f_91073_.m_141928_();
            }

            @Override
            public int m_141937_() {
                return minecraft.f_91073_.m_141937_();
            }

            // Both light queries return 15 for every layer, position and darkening value.
            public int m_45517_(LightLayer lightLayer, BlockPos pos) {
                return 15;
            }

            public int m_45524_(BlockPos pos, int darkening) {
                return 15;
            }
        };
    }

    /**
     * Draws the cached mesh centred in the given GUI rectangle. zoom multiplies the fitted scale,
     * offsetX and offsetY pan in GUI units, and rotationX and rotationY feed the two axis
     * rotations.
     */
    public static void renderGuiPreview(int screenX, int screenY, int width, int height,
                                        float rotationX, float rotationY, float zoom, 
                                        float offsetX, float offsetY) {
        
        // Nothing is drawn until buildGuiCache has completed a build.
        if (GUI_CACHE.meshBuffer == null || GUI_CACHE.boundingBox == null) return;
        
        Minecraft mc = Minecraft.m_91087_();
        double scale = mc.m_91268_().m_85449_();
        // The scissor takes framebuffer pixels measured from the bottom edge, so GUI values are
        // multiplied by the scale and Y is flipped. With scale 2, a window value of 1080, screenY
        // 100 and height 200, the clip starts 1080 - 600 = 480 pixels up.
        RenderSystem.enableScissor(
            (int) (screenX * scale), 
            (int) (mc.m_91268_().m_85442_() - (screenY + height) * scale), 
            (int) (width * scale), 
            (int) (height * scale)
        );
        
        AABB box = GUI_CACHE.boundingBox;
        // fitScale makes the box's largest side span 60% of the rectangle's smaller side. A
        // 200x150 area and a box 10 blocks high give 150 * 0.6 / 10 = 9 GUI units per block.
        float fitScale = (float) (Math.min(width, height) * 0.6 / 
                         Math.max(box.m_82362_(), Math.max(box.m_82376_(), box.m_82385_())));
        
        // The orthographic projection has its top at 0 and a depth range of ±1000, so a rotated
        // mesh placed at Z 100 stays inside the clip volume.
        Matrix4f projection = new Matrix4f()
                .ortho(
                    0.0F, 
                    mc.m_91268_().m_85445_(), 
                    mc.m_91268_().m_85446_(), 
                    0.0F, 
                    -1000.0F, 
                    1000.0F
                );
        
        PoseStack poseStack = new PoseStack();
        // Vertices go through these transforms from last to first. The mesh is lowered by half the
        // box height so it turns about its vertical middle. It is then rotated by rotationY and
        // then by rotationX. Next it is scaled, with Y negated because GUI Y grows downward.
        // Finally it is moved to the rectangle's centre plus the pan, at depth 100.
        poseStack.m_252880_(screenX + width / 2.0F + offsetX, screenY + height / 2.0F + offsetY, 100.0F);
        
        poseStack.m_85841_(fitScale * zoom, -fitScale * zoom, fitScale * zoom);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotationX));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotationY));
        poseStack.m_252880_(0.0F, -(float) (box.m_82376_() / 2.0), 0.0F);
        
        // The global projection is saved before the draw and restored after it, so the surrounding
        // GUI keeps its own projection.
        RenderSystem.backupProjectionMatrix();
        RenderSystem.setProjectionMatrix(projection, VertexSorting.f_276633_);
        
        mc.f_91063_.m_109154_().m_109896_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        
        RenderSystem.setShader(GameRenderer::m_172835_);
        // The mesh was built with block-atlas UVs, so that atlas is bound as texture 0 and the
        // colour is set to opaque white.
        RenderSystem.setShaderTexture(0, TextureAtlas.f_118259_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        
        GUI_CACHE.meshBuffer.m_85921_();
        // 使用PoseStack的Matrix4f（org.joml版本）
        GUI_CACHE.meshBuffer.m_253207_(
            poseStack.m_85850_().m_252922_(),
            projection,
            Objects.requireNonNull(RenderSystem.getShader())
        );
        VertexBuffer.m_85931_();
        
        RenderSystem.disableBlend();
        mc.f_91063_.m_109154_().m_109891_();
        
        RenderSystem.restoreProjectionMatrix();
        RenderSystem.disableScissor();
    }
}

/*
 * Draws a translucent preview of a saved structure in the world at a clicked position, turned by a
 * stored rotation, with an outline box. render reads the structure name, click position, rotation
 * and centre offset from a tag, and rebuilds the shared CACHE only when the name changes.
 * renderBlocks then draws the cached mesh and outline on every call. buildCache tesselates the
 * blocks, centred on X and Z, through RenderBlocksGuiUtils.structureView into one static vertex
 * buffer. buildBoundingBox derives the outline from CACHE.size with the same halving, so the mesh
 * and the box share one local frame.
 */
package com.drameto.star.prefab.utils;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenderBlocksUtils {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RenderBlocksUtils.class);
    /**
     * Holds one structure at a time. Its name decides whether render rebuilds, and its mesh and
     * box are what renderBlocks draws.
     */
    private static final StructureCache CACHE = new StructureCache();

    /**
     * 渲染预览
     */
    public static void render(Minecraft minecraft, RenderLevelStageEvent event, CompoundTag customData) {
        String filename = customData.m_128461_("StructureName");
        BlockPos clickPos = TagUtils.getClickPos(customData);
        Rotation rotation = TagUtils.getRotation(customData);
        BlockPos centerOffset = TagUtils.getCenterOffset(customData);
        
        // A rebuild happens only when the name changes. A new click position with the same name
        // reuses the mesh, which renderBlocks places afresh at each call's clickPos.
        if (!CACHE.getStructureName().equals(filename)) {
            buildCache(minecraft, filename, clickPos);
            if (CACHE.size != null) buildBoundingBox();// no size: the file is missing or malformed
        }
        
        renderBlocks(minecraft, event, rotation, clickPos, centerOffset);
    }
    
    private static void renderBlocks(Minecraft minecraft, RenderLevelStageEvent event,
                                     Rotation rotation, BlockPos clickPos, BlockPos centerOffset) {
        
        // Without a mesh, neither the blocks nor the outline are drawn.
        if (CACHE.meshBuffer == null) return;
        
        PoseStack poseStack = event.getPoseStack();
        // The centre offset is rotated before it is added to the click position; the mesh is turned below.
        BlockPos pos = clickPos.m_121955_(PosUtils.rotateBlockPos(centerOffset, rotation));
        Vec3 camera = minecraft.f_91063_.m_109153_().m_90583_();
        
        poseStack.m_85836_();
        // The camera position is subtracted first, so the later translations place the structure
        // in camera-relative space.
        poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        poseStack.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        // Turned about the origin block's centre, as placement turns positions (ordinal = quarter turns clockwise).
        poseStack.m_252880_(0.5F, 0, 0.5F);
        // Each ordinal step adds -90: ordinal 1 gives -90 and ordinal 3 gives -270.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-90 * rotation.ordinal()));
        poseStack.m_252880_(-0.5F, 0, -0.5F);
        
        RenderType renderType = RenderType.m_110466_();
        renderType.m_110185_();
        
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172835_);
        // With blending on, alpha 0.9 leaves the preview slightly see-through. The colour is reset
        // to opaque white after the draw so later rendering is not tinted.
        RenderSystem.setShaderColor(1, 1, 1, 0.9F);
        
        CACHE.meshBuffer.m_85921_();
        CACHE.meshBuffer.m_253207_(
            poseStack.m_85850_().m_252922_(),
            event.getProjectionMatrix(),
            Objects.requireNonNull(RenderSystem.getShader())
        );
        
        renderType.m_110188_();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
        VertexBuffer.m_85931_();
        
        MultiBufferSource.BufferSource bufferSource = minecraft.m_91269_().m_110104_();
        // The outline is drawn in the same pose as the mesh, so it turns with the structure. Its
        // colour arguments are 1, 0.8 and 0.
        RenderBoxUtils.renderBoundingBox(poseStack, bufferSource, CACHE.boundingBox, 1, 0.8f, 0);
        
        // The pop comes last, so the camera, position and rotation transforms stay off the event's
        // pose stack for later rendering.
        poseStack.m_85849_();
    }

    private static void buildCache(Minecraft minecraft, String filename, BlockPos clickPos) {
        CACHE.clear();
        // The name and origin are recorded before the checks below. A failed load still marks this
        // name as cached, so render does not retry until a different name arrives.
        CACHE.setStructureName(filename);
        CACHE.origin = clickPos;
        
        if (minecraft.f_91073_ == null || CACHE.size == null) return;
        ListTag blockList = StructureUtils.readBlockDataFromNBT(minecraft.f_91073_, filename);
        if (blockList == null || blockList.isEmpty()) return;
        
        // The mesh is built at origin-centred positions, so it is culled against the structure's
        // own blocks and lit at full brightness, not by whatever the level holds there.
        BlockAndTintGetter level = RenderBlocksGuiUtils.structureView(minecraft, blockList, CACHE.size.m_123341_() / 2, CACHE.size.m_123343_() / 2);
        
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85811_);
        
        ModelBlockRenderer blockRenderer = minecraft.m_91289_().m_110937_();
        PoseStack poseStack = new PoseStack();
        RandomSource random = RandomSource.m_216327_();
        
        // Positions are shifted by the same halves passed to structureView, so the view's
        // neighbour lookups match the positions tesselated here.
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag blockTag = blockList.m_128728_(i);
            BlockPos originalPos = new BlockPos(blockTag.m_128451_("X"), blockTag.m_128451_("Y"), blockTag.m_128451_("Z"));
            // Same halving as getBoxCorners, so blocks and outline share one centre.
            int offsetX = CACHE.size.m_123341_() / 2;
            int offsetZ = CACHE.size.m_123343_() / 2;
            BlockPos pos = new BlockPos(originalPos.m_123341_() - offsetX, originalPos.m_123342_(), originalPos.m_123343_() - offsetZ);
            BlockState state = Block.m_49803_(blockTag.m_128451_("State"));
            BakedModel model = minecraft.m_91289_().m_110907_().m_110893_(state);
            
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
        
        // The finished buffer is uploaded once into a STATIC vertex buffer, bound only for the
        // upload and unbound right after.
        BufferBuilder.RenderedBuffer renderedBuffer = buffer.m_231175_();
        CACHE.meshBuffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
        CACHE.meshBuffer.m_85921_();
        CACHE.meshBuffer.m_231221_(renderedBuffer);
        VertexBuffer.m_85931_();
    }

    /**
     * Takes the minimum and maximum over the eight corners from getBoxCorners. A size of 5, 3, 4
     * gives offsets 2 and 2, so the box runs from -2, 0, -2 to 3, 3, 2.
     */
    private static void buildBoundingBox() {
        BlockPos[] corner = getBoxCorners(CACHE.size);
        
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        int minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int maxY = Integer.MIN_VALUE;
        int maxZ = Integer.MIN_VALUE;
        
        for (BlockPos blockPos : corner) {
            minX = Math.min(minX, blockPos.m_123341_());
            minY = Math.min(minY, blockPos.m_123342_());
            minZ = Math.min(minZ, blockPos.m_123343_());
            maxX = Math.max(maxX, blockPos.m_123341_());
            maxY = Math.max(maxY, blockPos.m_123342_());
            maxZ = Math.max(maxZ, blockPos.m_123343_());
        }
        
        CACHE.boundingBox = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Returns the eight corners of the centred block extent. X runs from -size/2 to size - size/2,
     * so a 5-wide side spans -2 to 3 with the odd block on the positive side. Y runs from 0 to the
     * height.
     */
    private static BlockPos @NotNull [] getBoxCorners(Vec3i size) {
        int offsetX = size.m_123341_() / 2;
        int offsetZ = size.m_123343_() / 2;
        
        return new BlockPos[]{
            new BlockPos(-offsetX, 0, -offsetZ),
            new BlockPos(size.m_123341_() - offsetX, 0, -offsetZ),
            new BlockPos(-offsetX, size.m_123342_(), -offsetZ),
            new BlockPos(-offsetX, 0, size.m_123343_() - offsetZ),
            new BlockPos(size.m_123341_() - offsetX, size.m_123342_(), -offsetZ),
            new BlockPos(size.m_123341_() - offsetX, 0, size.m_123343_() - offsetZ),
            new BlockPos(-offsetX, size.m_123342_(), size.m_123343_() - offsetZ),
            new BlockPos(size.m_123341_() - offsetX, size.m_123342_(), size.m_123343_() - offsetZ)
        };
    }
}

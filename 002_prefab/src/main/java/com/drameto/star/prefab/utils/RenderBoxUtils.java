/*
 * Draws a block-selection box in the world as a thick outline plus a translucent checkered fill.
 * initTexture builds the 2x2 checker texture and the custom render type held in CHECKER_BOX, and
 * until it has run renderFilledBox skips the fill, so only the outline appears. The public render
 * reads both corners from a tag, using the block under the crosshair when Pos2 is missing, and
 * turns them into a block-inclusive AABB. The private render then offsets the pose by the negated
 * camera position and hands the box to renderBoundingBox, which draws the outline before the fill.
 */
package com.drameto.star.prefab.utils;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public class RenderBoxUtils {
    /**
     * Stays null until initTexture runs, and renderFilledBox treats null as "draw no fill".
     */
    private static RenderType CHECKER_BOX;
    /**
     * A selection whose corner distance value reaches this limit is not drawn at all.
     */
    private static final double maxDistance = 10_000.0;

    /**
     * Builds the checker texture and the render type for filled boxes; boxes rendered before this
     * call show only their outline.
     */
    public static void initTexture () {

        // --- 自定义棋盘格渲染类型 ---
        class CheckerBoxShard extends RenderStateShard {

            /**
             * The constructor is never invoked here; extending RenderStateShard is what lets the
             * static make reach the inherited shard constants it passes to the composite state.
             */
            CheckerBoxShard () {
                super("", () -> {}, () -> {});
            }

            /**
             * Builds a quad-mode render type named checker_box whose texture shard samples t, with
             * the remaining shards taken from constants inherited from RenderStateShard.
             */
            static RenderType make (ResourceLocation t) {
                return RenderType.m_173215_("checker_box", DefaultVertexFormat.f_85818_, VertexFormat.Mode.QUADS, 256, false, false,
                        RenderType.CompositeState.m_110628_()
                                .m_173292_(f_173101_)
                                .m_173290_(new TextureStateShard(t, false, false))
                                .m_110685_(f_110139_)
                                .m_110661_(f_110110_)
                                .m_110687_(f_110115_)
                                .m_110691_(false)); // no outline
            }
        }

        // 创建2x2棋盘格纹理
        NativeImage img = new NativeImage(NativeImage.Format.RGBA, 2, 2, false);
        // The two colours are written on opposite diagonals of the 2x2 image, which gives the
        // checker pattern.
        int blue = 0xB4FF8040;  // 蓝色
        int white = 0x3CFFFFFF; //  白色
        img.m_84988_(0, 0, blue);
        img.m_84988_(1, 0, white);
        img.m_84988_(0, 1, white);
        img.m_84988_(1, 1, blue);
        // The texture is registered under the name selection_checker, and the location returned is
        // what make binds into the render type.
        ResourceLocation loc = Minecraft.m_91087_().m_91097_().m_118490_("selection_checker", new DynamicTexture(img));
        CHECKER_BOX = CheckerBoxShard.make(loc);
    }

    /**
     * Draws nothing when the tag has no Pos2 and the crosshair is not on a block, or when the
     * corners are too far apart. Example: Pos1 (0,64,0) with a targeted block at (3,60,2) gives an
     * AABB from (0,60,0) to (4,65,3).
     */
    public static void render (Minecraft mc, RenderLevelStageEvent event, CompoundTag tag) {
        // 渲染选区框
        BlockPos pos1 = TagUtils.getPos(tag, "Pos1");
        BlockPos pos2 = null;
        if (tag.m_128441_("Pos2")) {
            pos2 = TagUtils.getPos(tag, "Pos2");
        } else {
            // With no stored second corner, the targeted block acts as a live second corner, so
            // the box follows the crosshair until Pos2 is set.
            HitResult hitResult = mc.f_91077_;
            if (hitResult != null && hitResult.m_6662_() == HitResult.Type.BLOCK) {
                BlockHitResult blockHitResult = (BlockHitResult) hitResult;
                pos2 = blockHitResult.m_82425_();
            }
        }
        if (pos2 != null){
            double distance = pos1.m_123331_(pos2);
            if (distance >= maxDistance){
                return;
            }
        } else {
            return;
        }
        // 确保最小点和最大点正确计算
        int minX = Math.min(pos1.m_123341_(), pos2.m_123341_());
        int minY = Math.min(pos1.m_123342_(), pos2.m_123342_());
        int minZ = Math.min(pos1.m_123343_(), pos2.m_123343_());

        // The +1 pushes the box to the far face of the max block, so a single block (pos1 equal to
        // pos2) still yields a 1x1x1 box instead of a flat one.
        int maxX = Math.max(pos1.m_123341_(), pos2.m_123341_()) + 1;
        int maxY = Math.max(pos1.m_123342_(), pos2.m_123342_()) + 1;
        int maxZ = Math.max(pos1.m_123343_(), pos2.m_123343_()) + 1;
        AABB bb = new AABB(minX, minY, minZ, maxX, maxY, maxZ);
        render(mc, event, bb);
    }

    /**
     * Offsets the pose by the negated camera position so the world-space box lands relative to the
     * viewer, between paired pose-stack calls so the offset stays local to this box.
     */
    private static void render (Minecraft mc, RenderLevelStageEvent event, AABB bb) {
        PoseStack poseStack = event.getPoseStack();
        poseStack.m_85836_();

        // 获取摄像机位置
        Camera camera = mc.f_91063_.m_109153_();
        Vec3 camPos = camera.m_90583_();
        poseStack.m_85837_(-camPos.f_82479_, -camPos.f_82480_, -camPos.f_82481_);

        // 获取渲染缓冲区
        MultiBufferSource.BufferSource source = mc.m_91269_().m_110104_();

        // 渲染为亮橙色 (RGB: 255, 204, 0)
        renderBoundingBox(poseStack, source, bb, 1.0F, 0.8F, 0.0F);

        poseStack.m_85849_();
    }

    /**
     * The outline batch is ended right after it is queued, so the width of 3 set before it applies
     * to those lines. The width is reset, then the fill is queued with the same colour at alpha
     * 0.3.
     */
    public static void renderBoundingBox (PoseStack poseStack, MultiBufferSource.BufferSource source, AABB boundingBox, float r, float g, float b) {
        // 稍微扩大选框，避免与方块重叠
        boundingBox = boundingBox.m_82400_(0.002F);

        // 渲染线框 (使用线条渲染类型)
        VertexConsumer lineBuffer = source.m_6299_(RenderType.m_110504_());

        // 设置线宽并渲染线框
        RenderSystem.lineWidth(3.0f);
        LevelRenderer.m_109646_(poseStack, lineBuffer, boundingBox, r, g, b, 1.0f);
        // Ending the line batch here, before the width goes back to 1, makes the lines draw while
        // the wider setting is still active.
        source.m_109912_(RenderType.m_110504_()); // 结束线条渲染

        // 重置线宽
        RenderSystem.lineWidth(1.0f);

        // 渲染半透明填充效果
        renderFilledBox(poseStack, source, boundingBox, r, g, b, 0.3f);
    }

    /**
     * Emits 24 vertices, four per face in quad mode, each with the given colour. The two floats
     * after the colour are the world coordinates lying in that face's plane, for example (x, z)
     * for the bottom and top faces, so a face spanning n blocks gets coordinates spanning about n
     * units.
     */
    private static void renderFilledBox (PoseStack poseStack, MultiBufferSource bufferSource, AABB box, float r, float g, float b, float a) {
        // If initTexture has not run, the fill is skipped and only the outline from
        // renderBoundingBox remains.
        if (CHECKER_BOX == null) {
            return;
        }
        VertexConsumer consumer = bufferSource.m_6299_(CHECKER_BOX);
        Matrix4f mat = poseStack.m_85850_().m_252922_();
        float x1 = (float) box.f_82288_;
        float y1 = (float) box.f_82289_;
        float z1 = (float) box.f_82290_;
        float x2 = (float) box.f_82291_;
        float y2 = (float) box.f_82292_;
        float z2 = (float) box.f_82293_;

        // 立方体6个面
        // down (-Y)
        consumer.m_252986_(mat, x1, y1, z1).m_85950_(r, g, b, a).m_7421_(x1, z1).m_5752_();
        consumer.m_252986_(mat, x2, y1, z1).m_85950_(r, g, b, a).m_7421_(x2, z1).m_5752_();
        consumer.m_252986_(mat, x2, y1, z2).m_85950_(r, g, b, a).m_7421_(x2, z2).m_5752_();
        consumer.m_252986_(mat, x1, y1, z2).m_85950_(r, g, b, a).m_7421_(x1, z2).m_5752_();

        // up (+Y)
        consumer.m_252986_(mat, x1, y2, z1).m_85950_(r, g, b, a).m_7421_(x1, z1).m_5752_();
        consumer.m_252986_(mat, x1, y2, z2).m_85950_(r, g, b, a).m_7421_(x1, z2).m_5752_();
        consumer.m_252986_(mat, x2, y2, z2).m_85950_(r, g, b, a).m_7421_(x2, z2).m_5752_();
        consumer.m_252986_(mat, x2, y2, z1).m_85950_(r, g, b, a).m_7421_(x2, z1).m_5752_();

        // north (-Z)
        consumer.m_252986_(mat, x1, y1, z1).m_85950_(r, g, b, a).m_7421_(x1, y1).m_5752_();
        consumer.m_252986_(mat, x1, y2, z1).m_85950_(r, g, b, a).m_7421_(x1, y2).m_5752_();
        consumer.m_252986_(mat, x2, y2, z1).m_85950_(r, g, b, a).m_7421_(x2, y2).m_5752_();
        consumer.m_252986_(mat, x2, y1, z1).m_85950_(r, g, b, a).m_7421_(x2, y1).m_5752_();

        // south (+Z)
        consumer.m_252986_(mat, x1, y1, z2).m_85950_(r, g, b, a).m_7421_(x1, y1).m_5752_();
        consumer.m_252986_(mat, x2, y1, z2).m_85950_(r, g, b, a).m_7421_(x2, y1).m_5752_();
        consumer.m_252986_(mat, x2, y2, z2).m_85950_(r, g, b, a).m_7421_(x2, y2).m_5752_();
        consumer.m_252986_(mat, x1, y2, z2).m_85950_(r, g, b, a).m_7421_(x1, y2).m_5752_();

        // west (-X)
        consumer.m_252986_(mat, x1, y1, z1).m_85950_(r, g, b, a).m_7421_(z1, y1).m_5752_();
        consumer.m_252986_(mat, x1, y1, z2).m_85950_(r, g, b, a).m_7421_(z2, y1).m_5752_();
        consumer.m_252986_(mat, x1, y2, z2).m_85950_(r, g, b, a).m_7421_(z2, y2).m_5752_();
        consumer.m_252986_(mat, x1, y2, z1).m_85950_(r, g, b, a).m_7421_(z1, y2).m_5752_();

        // east (+X)
        consumer.m_252986_(mat, x2, y1, z1).m_85950_(r, g, b, a).m_7421_(z1, y1).m_5752_();
        consumer.m_252986_(mat, x2, y2, z1).m_85950_(r, g, b, a).m_7421_(z1, y2).m_5752_();
        consumer.m_252986_(mat, x2, y2, z2).m_85950_(r, g, b, a).m_7421_(z2, y2).m_5752_();
        consumer.m_252986_(mat, x2, y1, z2).m_85950_(r, g, b, a).m_7421_(z2, y1).m_5752_();

    }

}

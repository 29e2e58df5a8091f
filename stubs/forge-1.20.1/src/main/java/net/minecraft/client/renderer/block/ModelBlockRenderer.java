// Plain stand-in for Minecraft's ModelBlockRenderer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import org.joml.Matrix4f;

public class ModelBlockRenderer {
  public void tesselateBlock(BlockAndTintGetter level, BakedModel model, BlockState state, BlockPos pos, PoseStack poseStack, VertexConsumer consumer,
               boolean cull, RandomSource random, long seed, int overlay, ModelData data, RenderType renderType) {
    // Records the block and a pose copy, only into a BufferBuilder, instead of writing model quads
    // as Mojang's does.
    if (!state.m_60795_() && consumer instanceof BufferBuilder b) b.addBlock(state, new Matrix4f(poseStack.m_85850_().m_252922_()));
  }
}

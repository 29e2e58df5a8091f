package com.drameto.star.prefab.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.Rotation;

public class PosUtils {

    /**
     * Turns about the origin as structure templates turn their blocks: a quarter clockwise maps
     * (x, z) to (-z, x).
     */
    public static BlockPos rotateBlockPos(Vec3i pos, Rotation rotation) {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        return switch (rotation) {
            case CLOCKWISE_90 -> new BlockPos(-z, y, x);
            case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
            case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
            default -> new BlockPos(x, y, z);
        };
    }
}

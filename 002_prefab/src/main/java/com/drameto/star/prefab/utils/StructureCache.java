/*
 * Holds the current structure selection: the file name, its size as read from that file, an
 * origin, a bounding box and a mesh buffer. Setting the name rereads the size through
 * StructureUtils.getSizeByNbt, and clear resets every field and closes and drops the mesh buffer.
 */
package com.drameto.star.prefab.utils;

import com.mojang.blaze3d.vertex.VertexBuffer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.phys.AABB;

public class StructureCache {
    private String structureName = "";
    public Vec3i size = Vec3i.f_123288_;
    public BlockPos origin = BlockPos.f_121853_;
    public AABB boundingBox = null;
    public VertexBuffer meshBuffer = null;

    public String getStructureName () {
        return structureName;
    }

    public void setStructureName (String structureName) {
        this.structureName = structureName;
        this.size = StructureUtils.getSizeByNbt(this.structureName);
    }

    public void clear () {
        origin = BlockPos.f_121853_;
        size = Vec3i.f_123288_;
        boundingBox = null;
        structureName = "";
        if (meshBuffer != null) {
            meshBuffer.close();
            meshBuffer = null;
        }
    }
}

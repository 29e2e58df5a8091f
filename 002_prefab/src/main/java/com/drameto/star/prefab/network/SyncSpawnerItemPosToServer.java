/*
 * A click position and Rotation sent from the client to the server. encode writes x, y, z and the
 * rotation in that order, and the buffer constructor reads them back in the same order, so the two
 * must change together. handle stores both in the tag of the stack in the sender's m_21205_ slot.
 */
package com.drameto.star.prefab.network;

import com.drameto.star.prefab.item.StructureSpawnerItem;
import com.drameto.star.prefab.utils.TagUtils;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.network.NetworkEvent;

/**
 * 同步生成器物品的预览位置与旋转到服务端
 */
public record SyncSpawnerItemPosToServer(int x, int y, int z, Rotation rotation) {

    public SyncSpawnerItemPosToServer(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.m_130066_(Rotation.class));
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.m_130068_(this.rotation);
    }

    public static void handle(SyncSpawnerItemPosToServer msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            // Any other item there drops the update, so a stack swapped before the work runs is
            // left alone.
            if (!(stack.m_41720_() instanceof StructureSpawnerItem)) return;
            CompoundTag tag = stack.m_41784_();
            TagUtils.setClickPos(tag, msg.x, msg.y, msg.z);
            TagUtils.setRotation(tag, msg.rotation);
        });
        ctx.get().setPacketHandled(true);
    }
}

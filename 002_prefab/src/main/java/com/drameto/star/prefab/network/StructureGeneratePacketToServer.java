/*
 * Record sent from client to server holding a structure name and an entity flag, encoded as a
 * string followed by a boolean. On receipt, the handler queues main-thread work that passes both
 * values to the sender's open StructureGenerateMenu. If a different menu is open, it only logs a
 * warning.
 */
package com.drameto.star.prefab.network;

import com.drameto.star.prefab.gui.structuregenerate.StructureGenerateMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将保存的结构生成为方块
 * - 客户端 -> 服务端发送：结构名，是否生成实体
 */
public record StructureGeneratePacketToServer(String name, boolean entity) {
    private static final Logger LOGGER = LoggerFactory.getLogger(StructureGeneratePacketToServer.class);

    public StructureGeneratePacketToServer(FriendlyByteBuf buffer) {
        // Reads in the same order that encode writes, with the name read under a 256 limit.
        // Changing one side alone breaks decoding.
        this(buffer.m_130136_(256), buffer.readBoolean());
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.name);
        buffer.writeBoolean(this.entity);
    }

    public static void handle(StructureGeneratePacketToServer msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sender is dropped without logging.
            if (player == null) return;

            // 1. 获取当前打开的 Container 并确保它是 StructureGenerateMenu
            AbstractContainerMenu menu = player.f_36096_;
            if (menu instanceof StructureGenerateMenu generateMenu) {
                // 2. 调用 Menu 中的处理方法
                generateMenu.onSubmitted(player, msg.name, msg.entity);
            } else {
                LOGGER.warn("玩家 {} 发送了文本，但当前没有打开文本界面", player.m_7755_().getString());
            }
        });
        // The packet is marked handled right after queueing, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

}

/*
 * Record carrying one text string from client to server, written as a single string and read back
 * with a 256 limit. The handler queues main-thread work that hands the text to the sender's open
 * TextInputMenu. If another menu is open, it logs a warning instead.
 */
package com.drameto.star.prefab.network;

import com.drameto.star.prefab.gui.textinput.TextInputMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发送文本消息到服务端
 */
public record TextInputPacketToServer(String text) {
    private static final Logger LOGGER = LoggerFactory.getLogger(TextInputPacketToServer.class);

    public TextInputPacketToServer(FriendlyByteBuf buffer) {
        this(buffer.m_130136_(256));
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.text);
    }

    public static void handle(TextInputPacketToServer msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // A packet with no sender is dropped silently.
            if (player == null) return;

            // 1. 获取当前打开的 Container 并确保它是我们的 TextInputMenu
            AbstractContainerMenu menu = player.f_36096_;
            if (menu instanceof TextInputMenu textInputMenu) {
                // 2. 调用 Menu 中的处理方法
                textInputMenu.onTextSubmitted(player, msg.text);
            } else {
                LOGGER.warn("玩家 {} 发送了文本，但当前没有打开文本界面", player.m_7755_().getString());
            }
        });
        // Set immediately after queueing, so it does not wait for the menu call to finish.
        ctx.get().setPacketHandled(true);
    }
}

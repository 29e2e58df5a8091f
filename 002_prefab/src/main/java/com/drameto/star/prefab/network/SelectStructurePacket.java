/*
 * A structure name sent from the client to the server. The buffer constructor and encode are its
 * wire form, and handle gives the sender a spawner item for the name when the browser menu is open
 * and the name's size can be read.
 */
package com.drameto.star.prefab.network;

import com.drameto.star.prefab.Prefab;
import com.drameto.star.prefab.gui.structurebrowser.StructureBrowserMenu;
import com.drameto.star.prefab.item.StructureSpawnerItem;
import com.drameto.star.prefab.utils.I18n;
import com.drameto.star.prefab.utils.StructureUtils;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Vec3i;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * 选择结构：服务端给发送者一个该结构的生成器
 */
public record SelectStructurePacket(String name) {

    public SelectStructurePacket(FriendlyByteBuf buffer) {
        this(buffer.m_130136_(256));
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130070_(this.name);
    }

    public static void handle(SelectStructurePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work touches the player's inventory, so it runs on the server thread through
        // enqueueWork, while setPacketHandled below runs at once.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Acted on only while the browser is open, as the other packets need their menu.
            if (player == null || !(player.f_36096_ instanceof StructureBrowserMenu)) return;
            Vec3i size = StructureUtils.getSizeByNbt(msg.name);
            // A name whose size cannot be read, such as "../out" in RulesTest, yields no spawner
            // and no message.
            if (size == null) return;
            ItemStack spawner = StructureSpawnerItem.create(Prefab.STRUCTURE_SPAWNER.get(), msg.name, size);
            if (!player.m_150109_().m_36054_(spawner)) player.m_36176_(spawner, false);
            // Sends the key structure.prefab.spawner_received in yellow.
            player.m_5661_(I18n.get("structure", "spawner_received", ChatFormatting.YELLOW), true);
        });
        ctx.get().setPacketHandled(true);
    }
}

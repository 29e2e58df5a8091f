/*
 * Builds the single network channel for this namespace and registers four client-to-server
 * messages on it. The version supplier and both accept checks share PROTOCOL_VERSION, compared
 * with equals, so only a peer reporting the same string connects. Each send helper builds one
 * record and sends it to the server. This relies on register having already added that record type
 * with its encoder, decoder and handler.
 */
package com.drameto.star.prefab.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPacketHandler {
    /**
     * Changing this string cuts off every peer still reporting the old value, on either side.
     */
    private static final String PROTOCOL_VERSION = "3";// 网络协议版本
    /**
     * Each registration takes the current value and then increments it. The four messages
     * therefore get ids 1 to 4 in the order below, and the field ends at 5. Reordering the calls
     * changes the ids, and both sides must agree on them.
     */
    public static byte CHANNEL_MESSAGE_ID = 1;// 通道信息 ID
    public static final SimpleChannel INSTANCE = NetworkRegistry.ChannelBuilder.named(
            // 通道名
            ResourceLocation.fromNamespaceAndPath("prefab", "main_channel")
                    // 网络协议版本
            ).networkProtocolVersion(() -> PROTOCOL_VERSION)
            // 是否接受该网络协议版本的连接
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))// 客户端接受的版本
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))// 服务端接受的版本
            // 创建简单通道实例
            .simpleChannel();

    // 注册所有通道消息
    public static void register() {
        // 同步生成器物品位置消息
        INSTANCE.messageBuilder(SyncSpawnerItemPosToServer.class, CHANNEL_MESSAGE_ID++, NetworkDirection.PLAY_TO_SERVER)
                // 编码器
                .encoder(SyncSpawnerItemPosToServer::encode)
                // 解码器
                .decoder(SyncSpawnerItemPosToServer::new)
                // 消息处理器
                .consumerMainThread(SyncSpawnerItemPosToServer::handle)
                .add();
        // 发送文本消息到服务端
        INSTANCE.messageBuilder(TextInputPacketToServer.class, CHANNEL_MESSAGE_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(TextInputPacketToServer::encode)
                .decoder(TextInputPacketToServer::new)
                .consumerMainThread(TextInputPacketToServer::handle)
                .add();
        // 将保存的结构生成为方块
        INSTANCE.messageBuilder(StructureGeneratePacketToServer.class, CHANNEL_MESSAGE_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(StructureGeneratePacketToServer::encode)
                .decoder(StructureGeneratePacketToServer::new)
                .consumerMainThread(StructureGeneratePacketToServer::handle)
                .add();
        // 选择结构
        INSTANCE.messageBuilder(SelectStructurePacket.class, CHANNEL_MESSAGE_ID++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectStructurePacket::encode)
                .decoder(SelectStructurePacket::new)
                .consumerMainThread(SelectStructurePacket::handle)
                .add();
    }

    /**
     * 同步生成器物品的位置与旋转，发送到服务端
     *
     * @param rotation 旋转
     */
    public static void sendSyncItemNbt(int x, int y, int z, Rotation rotation) {
        // The coordinates and rotation travel as one record. No check or conversion happens on the
        // client before sending.
        INSTANCE.sendToServer(new SyncSpawnerItemPosToServer(x, y, z, rotation));
    }

    /**
     * 文本消息序列化，发送到服务端
     */
    public static void sendTextInput(String text) {
        INSTANCE.sendToServer(new TextInputPacketToServer(text));
    }

    /**
     * 设置结构生成数据，发送到服务端
     */
    public static void sendStructureGenerate(String name, boolean entity) {
        INSTANCE.sendToServer(new StructureGeneratePacketToServer(name, entity));
    }

    /**
     * 选择结构，发送到服务端
     */
    public static void sendSelectStructure(String name) {
        INSTANCE.sendToServer(new SelectStructurePacket(name));
    }
}

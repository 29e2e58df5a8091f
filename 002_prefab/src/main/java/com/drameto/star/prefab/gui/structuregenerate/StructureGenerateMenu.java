/*
 * Holds the state behind the structure-generate screen: a prefilled text Component and an optional
 * server-side callback that takes the player, the entered text and an include-entities flag. The
 * buffer constructor reads only the text and passes a null callback. The other constructors take a
 * callback and either an explicit MenuType or the registered STRUCTURE_GENERATE_MENU type.
 * Submitting goes through onSubmitted, which forwards to the callback when one is present and
 * otherwise only logs a warning.
 */
package com.drameto.star.prefab.gui.structuregenerate;

import com.drameto.star.prefab.gui.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.apache.logging.log4j.util.TriConsumer;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 菜单类，用于处理用户交互逻辑
 * <p>
 * 作为GUI的提供者
 */
public class StructureGenerateMenu extends AbstractContainerMenu {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureGenerateMenu.class);

    private final Component initialText;
    private final TriConsumer<ServerPlayer, String, Boolean> onSubmitted;

    //用于客户端加载
    public StructureGenerateMenu(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        // This resolves to the Component-and-callback overload, so the text is the Component read
        // from the buffer and the callback is null; onSubmitted on a menu built this way only logs
        // a warning.
        this(id, playerInventory, buf.m_130238_(), null);
    }

    public StructureGenerateMenu(int id, Inventory playerInventory, MenuType<StructureGenerateMenu> type, Component initialText,
                                 TriConsumer<ServerPlayer, String, Boolean> callback) {
        super(type, id);
        this.initialText = initialText;
        this.onSubmitted = callback;
    }

    public StructureGenerateMenu(int id, Inventory playerInventory, Component initialText, TriConsumer<ServerPlayer, String, Boolean> callback) {
        this(id, playerInventory, ModMenuTypes.STRUCTURE_GENERATE_MENU.get(), initialText, callback);
    }

    public Component getInitialText() {
        return initialText;
    }

    public boolean m_6875_(@NotNull Player player) {
        return true;
    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int slotIndex) {
        return ItemStack.f_41583_;
    }

    public void onSubmitted(ServerPlayer player, String text, boolean includeEntities) {
        if (onSubmitted != null) {
            onSubmitted.accept(player, text, includeEntities);
        } else {
            LOGGER.warn("尝试在没有回调的 Menu 上触发回调");
        }
    }

}

/*
 * Holds the state behind the plain text-input screen: a prefilled text Component and an optional
 * callback that receives the submitting player and the entered text. It matches the
 * structure-generate menu but has no include-entities flag. The buffer constructor supplies a null
 * callback, and the two-argument constructor uses the registered TEXT_INPUT_MENU type.
 */
package com.drameto.star.prefab.gui.textinput;

import com.drameto.star.prefab.gui.ModMenuTypes;

import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 菜单类，用于处理用户交互逻辑
 * <p>
 * 作为GUI的提供者
 */
public class TextInputMenu extends AbstractContainerMenu {

    private static final Logger LOGGER = LoggerFactory.getLogger(TextInputMenu.class);

    private final Component initialText;
    private final BiConsumer<ServerPlayer, String> onTextSubmitted;

    //用于客户端加载
    public TextInputMenu(int id, Inventory playerInventory, FriendlyByteBuf buf) {
        // This selects the Component-and-callback overload with a null callback, so a menu created
        // from the buffer can show the text, but onTextSubmitted on it only logs a warning.
        this(id, playerInventory, buf.m_130238_(), null);
    }

    public TextInputMenu(int id, Inventory playerInventory, MenuType<TextInputMenu> type, Component initialText, BiConsumer<ServerPlayer, String> callback) {
        super(type, id);
        this.initialText = initialText;
        this.onTextSubmitted = callback;
    }

    public TextInputMenu(int id, Inventory playerInventory, Component initialText, BiConsumer<ServerPlayer, String> callback) {
        this(id, playerInventory,ModMenuTypes.TEXT_INPUT_MENU.get(), initialText, callback);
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

    /**
     * The text is handed to the callback unchanged, including null, so each callback must decide
     * how to treat a missing value.
     */
    public void onTextSubmitted(ServerPlayer player, String text) {
        if (onTextSubmitted != null) {
            onTextSubmitted.accept(player, text);
        } else {
            LOGGER.warn("尝试在没有回调的 Menu 上触发回调");
        }
    }

}

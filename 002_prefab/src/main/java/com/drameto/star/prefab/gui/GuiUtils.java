/*
 * Opens the mod's three server-driven screens for a player. Each method gives
 * NetworkHooks.openScreen an anonymous MenuProvider and a writer lambda. The provider supplies a
 * title from I18n and builds the server-side menu. The lambda writes the extra data that the
 * client reads back through the IForgeMenuType factories in ModMenuTypes. Callbacks handed in here
 * reach only the server-side menu, because the client copy is rebuilt from the buffer alone;
 * anything the client screen needs must be written to it.
 */
package com.drameto.star.prefab.gui;

import com.drameto.star.prefab.gui.structurebrowser.StructureBrowserMenu;
import com.drameto.star.prefab.gui.structuregenerate.StructureGenerateMenu;
import com.drameto.star.prefab.gui.textinput.TextInputMenu;
import com.drameto.star.prefab.utils.I18n;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

import org.apache.logging.log4j.util.TriConsumer;
import org.jetbrains.annotations.NotNull;

public class GuiUtils {
    /**
     * I18n category shared by every title key used below.
     */
    private static final String CATEGORY = "gui";

    public static void openTextInputUI(ServerPlayer player, Component initialText, BiConsumer<ServerPlayer, String> onTextSubmitted) {
        NetworkHooks.openScreen(player, new MenuProvider() {
            @Override
            public @NotNull Component m_5446_() {
                return I18n.get(CATEGORY, "text_input.title");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, @NotNull Inventory playerInventory, @NotNull Player actualPlayer) {
                // The server menu gets both the text and the callback, while the client gets only
                // initialText, written by the lambda below.
                return new TextInputMenu(id, playerInventory, initialText, onTextSubmitted);
            }
        }, (buffer) -> buffer.m_130083_(initialText));
    }

    public static void openStructureGenerateUI(ServerPlayer player, TriConsumer<ServerPlayer, String, Boolean> onTextSubmitted) {
        NetworkHooks.openScreen(player, new MenuProvider() {
            @Override
            public @NotNull Component m_5446_() {
                return I18n.get(CATEGORY, "text_input.title");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inv, @NotNull Player p) {
                // Both sides start from the same m_237119_() component: the server menu gets it
                // here and the lambda below writes it for the client.
                return new StructureGenerateMenu(
                        id,
                        inv,
                        ModMenuTypes.STRUCTURE_GENERATE_MENU.get(),
                        Component.m_237119_(),
                        onTextSubmitted);
            }
        }, buf -> buf.m_130083_(Component.m_237119_()));
    }

    public static void openStructureBrowserUI(ServerPlayer player, List<String> names) {
        NetworkHooks.openScreen(player, new MenuProvider() {
            @Override
            public @NotNull Component m_5446_() {
                return I18n.get(CATEGORY, "structure_browser.title");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, @NotNull Inventory inv, @NotNull Player p) {
                // The server menu keeps the caller's list object as it is.
                return new StructureBrowserMenu(id, inv, names);
            }
        }, (buffer) -> buffer.m_236828_(names, FriendlyByteBuf::m_130070_));
    }
}

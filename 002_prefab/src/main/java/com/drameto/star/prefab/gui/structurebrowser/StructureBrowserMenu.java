/*
 * Carries the structure names from server to client for the browser screen and adds no slots. The
 * server builds it straight from a list. The client builds it through the buffer constructor,
 * which reads a count and then that many strings, in the order GuiUtils.openStructureBrowserUI
 * writes them.
 */
package com.drameto.star.prefab.gui.structurebrowser;

import com.drameto.star.prefab.gui.ModMenuTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class StructureBrowserMenu extends AbstractContainerMenu {

    /**
     * Stored as given rather than copied; the screen reads and filters it without changing it.
     */
    private final List<String> structureNames;

    public StructureBrowserMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, readNames(buf));
    }

    private static List<String> readNames(FriendlyByteBuf buf) {
        // A count of zero gives an empty list, and the browser then shows no rows.
        int count = buf.m_130242_();
        List<String> names = new ArrayList<>(count);
        for (int i = 0; i < count; i++) names.add(buf.m_130277_());
        return names;
    }

    public StructureBrowserMenu(int id, Inventory inv, List<String> structureNames) {
        super(ModMenuTypes.STRUCTURE_BROWSER_MENU.get(), id);
        this.structureNames = structureNames;
    }

    public List<String> getStructureNames() { return structureNames; }

    /**
     * Reports the menu valid for every player.
     */
    @Override public boolean m_6875_(@NotNull Player player) { return true; }
    /**
     * With no slots there is nothing to move, so every shift-click yields ItemStack.f_41583_.
     */
    @Override public @NotNull ItemStack m_7648_(@NotNull Player player, int slot) { return ItemStack.f_41583_; }
}

/*
 * Builds the countertop menu over a two-slot inventory plus the player's 36 slots, sends the pack
 * and plate buttons to the countertop block entity, and moves stacks between the two sides on
 * shift-click. When a caller passes the block entity as the inventory, the buttons act on it. The
 * two-argument constructor backs the menu with a plain two-slot container, so button presses
 * through it fall to the superclass, and CountertopTest expects false there. The slot filters and
 * the quick-move rules together admit only order slips and keep the result slot take-only.
 */
package cn.dalsatia.ordertocook.screen;

import cn.dalsatia.ordertocook.block.entity.TakeoutBoxBlockEntity;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * Countertop menu: slot 0 order slip, slot 1 take-only result, then main inventory 2–28 and hotbar
 * 29–37. Buttons: 0 pack, 1 plate (only when the inventory is the block entity).
 */
public class TakeoutBoxScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public TakeoutBoxScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(2));
    }

    public TakeoutBoxScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.TAKEOUT_BOX_SCREEN_HANDLER, syncId);
        method_17359(inventory, 2);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        method_7621(new class_1735(inventory, 0, 44, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(ModItems.ORDER);
            }
        });
        method_7621(new class_1735(inventory, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices 9–35 hold the main inventory in rows of nine at 18-pixel spacing
                // and become menu slots 2–28; for example, row 2, col 8 maps to index 35 drawn at
                // (152, 120).
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Player indices 0–8 sit in one row at y 142 and become menu slots 29–37, after the 27
            // main slots.
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Only ids 0 and 1 on a menu backed by the block entity are handled here, and the pack or
        // plate result is returned as it is.
        if (inventory instanceof TakeoutBoxBlockEntity countertop && (id == 0 || id == 1)) {
            return id == 0 ? countertop.tryPackOrder(player) : countertop.tryPlateOrder(player);
        }
        return super.method_7604(player, id);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        // The copy is taken before moving, so the caller gets the original stack even after the
        // move empties it.
        class_1799 result = stack.method_7972();
        // Countertop slots go to the player; from the player only order slips move, into slot 0.
        if (index < 2) {
            if (!method_7616(stack, 2, field_7761.size(), true)) return class_1799.field_8037;
        } else if (!stack.method_31574(ModItems.ORDER) || !method_7616(stack, 0, 1, false)) {
            return class_1799.field_8037;
        }
        // Moving shrinks the stack in place: an emptied stack is replaced in its slot by the empty
        // constant, otherwise method_7668 is called on the slot for the remainder.
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return result;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}

/*
 * Drives a refrigerator menu of 3 or 6 rows of food-only slots that each hold up to 128 items,
 * above the player inventory and hotbar. A second delegate, counts, carries one synced value per
 * grid slot, read through actualCount. The client factories build a MaxStackSimpleInventory
 * placeholder, and the sort button checks for that type, so compaction runs only against the
 * server-side inventory. Taking a stack larger than the item's own maximum is capped by the grid
 * slot's takeStack override and the click filter. Shift-moves use a two-pass merge with a 128 cap
 * into the grid and the slot's own limit out of it.
 */
package cn.dalsatia.ordertocook.screen;

import cn.dalsatia.ordertocook.block.entity.RefrigeratorBlockEntity;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3917;
import net.minecraft.class_3919;

public class RefrigeratorScreenHandler extends class_1703 {
    /**
     * Per-slot cap for grid slots, the compacted stacks and the client placeholder inventory.
     */
    public static final int MAX_STACK_SIZE = 128;
    /**
     * Sort is button 0; every other id returns false.
     */
    public static final int SORT_BUTTON_ID = 0;

    private final class_1263 inventory;
    private final class_3913 counts;
    private final int rows;

    public static RefrigeratorScreenHandler clientUpper(int syncId, class_1661 playerInventory) {
        return new RefrigeratorScreenHandler(ModScreenHandlers.REFRIGERATOR_UPPER, syncId, playerInventory, new MaxStackSimpleInventory(27), new class_3919(27), 3);
    }

    public static RefrigeratorScreenHandler clientLower(int syncId, class_1661 playerInventory) {
        return new RefrigeratorScreenHandler(ModScreenHandlers.REFRIGERATOR_LOWER, syncId, playerInventory, new MaxStackSimpleInventory(54), new class_3919(54), 6);
    }

    /**
     * Server-side factories take the real inventory and a counts delegate of rows·9 entries.
     */
    public static RefrigeratorScreenHandler upper(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 counts) {
        return new RefrigeratorScreenHandler(ModScreenHandlers.REFRIGERATOR_UPPER, syncId, playerInventory, inventory, counts, 3);
    }

    public static RefrigeratorScreenHandler lower(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 counts) {
        return new RefrigeratorScreenHandler(ModScreenHandlers.REFRIGERATOR_LOWER, syncId, playerInventory, inventory, counts, 6);
    }

    private RefrigeratorScreenHandler(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 counts, int rows) {
        super(type, syncId);
        // Both the inventory and the counts delegate must hold at least one entry per grid slot.
        method_17359(inventory, rows * 9);
        method_17361(counts, rows * 9);
        this.inventory = inventory;
        this.counts = counts;
        this.rows = rows;
        inventory.method_5435(playerInventory.field_7546);

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                // Grid slot index is col + row·9, drawn from y=18 in 18-pixel steps.
                method_7621(new RefrigeratorSlot(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        // The player inventory starts 13 below the grid and the hotbar 58 below that. Three rows
        // give y=85 and 143; six rows give y=139 and 197.
        int playerInventoryY = 18 + rows * 18 + 13;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, playerInventoryY + row * 18));
            }
        }
        int hotbarY = playerInventoryY + 58;
        for (int col = 0; col < 9; col++) {
            // Hotbar uses player indices 0..8; the main inventory above uses 9..35.
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, hotbarY));
        }
        method_17360(counts);
    }

    public int rows() {
        return rows;
    }

    public int containerSlotCount() {
        return rows * 9;
    }

    public int actualCount(int slot) {
        // Out-of-range indices give 0 instead of reaching the delegate.
        return slot >= 0 && slot < counts.method_17389() ? counts.method_17390(slot) : 0;
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // The placeholder check keeps sorting from acting on the client copy.
        if (id == SORT_BUTTON_ID && !(inventory instanceof MaxStackSimpleInventory)) {
            compactRefrigerator();
            return true;
        }
        return false;
    }

    /**
     * Groups equal items in order of first appearance, sums their counts and rewrites the grid as
     * full 128 stacks. For example 100, 100 and 100 carrots across three slots total 300 and
     * become 128, 128 and 44 in the first three slots. Slots past the compacted list are emptied.
     */
    private void compactRefrigerator() {
        List<class_1799> representatives = new ArrayList<>();
        List<Integer> totals = new ArrayList<>();
        for (int slot = 0; slot < containerSlotCount(); slot++) {
            class_1799 source = inventory.method_5438(slot);
            if (source.method_7960()) {
                continue;
            }
            int group = -1;
            for (int i = 0; i < representatives.size(); i++) {
                // Stacks join a group only when both item and components match the one-item
                // representative.
                if (class_1799.method_31577(representatives.get(i), source)) {
                    group = i;
                    break;
                }
            }
            if (group < 0) {
                // The representative keeps a one-item copy so later edits to the slot stack do not
                // change it.
                representatives.add(source.method_46651(1));
                totals.add(source.method_7947());
            } else {
                totals.set(group, totals.get(group) + source.method_7947());
            }
        }

        List<class_1799> compacted = new ArrayList<>();
        for (int group = 0; group < representatives.size(); group++) {
            int remaining = totals.get(group);
            while (remaining > 0) {
                int count = Math.min(remaining, MAX_STACK_SIZE);
                compacted.add(representatives.get(group).method_46651(count));
                remaining -= count;
            }
        }

        for (int slot = 0; slot < containerSlotCount(); slot++) {
            inventory.method_5447(slot, slot < compacted.size() ? compacted.get(slot) : class_1799.field_8037);
        }
        // One change notice after the whole grid is rewritten.
        inventory.method_5431();
    }

    /**
     * A stack above its item's own stack size is never handed out whole: a hotbar swap, or a click
     * holding a different item, would move all of it, so those do nothing on such a slot.
     */
    @Override
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        // Only grid slots are filtered; player slots always take the default click handling.
        if (index >= 0 && index < containerSlotCount()) {
            class_1799 stack = this.field_7761.get(index).method_7677();
            class_1799 cursor = method_34255();
            if (stack.method_7947() > stack.method_7914() && (action == class_1713.field_7791
                    || action == class_1713.field_7790 && !cursor.method_7960() && !class_1799.method_31577(stack, cursor))) {
                return;
            }
        }
        super.method_7593(index, button, action, player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return result;
        }

        class_1799 stack = slot.method_7677();
        result = stack.method_7972();
        int containerSlots = rows * 9;
        if (index < containerSlots) {
            // Grid to player: searches from the hotbar end with each slot's own limit for the
            // stack.
            if (!this.moveItemStackWithLimits(stack, containerSlots, this.field_7761.size(), true, false)) {
                return class_1799.field_8037;
            }
        } else if (!RefrigeratorBlockEntity.isAllowedFoodStorage(stack) || !this.moveItemStackWithLimits(stack, 0, containerSlots, false, true)) {
            return class_1799.field_8037;
        }
        // The source slot keeps any remainder that found no room.
        if (stack.method_7960()) {
            slot.method_53512(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return result;
    }

    /**
     * First pass tops up matching non-empty stacks, second pass fills empty slots, both in the
     * same direction; true if any item moved. For example 200 carrots into a grid holding 100
     * carrots add 28 there, then 128 and 44 in the next two empty slots.
     */
    private boolean moveItemStackWithLimits(class_1799 stack, int startIndex, int endIndex, boolean fromLast, boolean refrigeratorTarget) {
        boolean moved = false;
        int index = fromLast ? endIndex - 1 : startIndex;
        while (!stack.method_7960() && (fromLast ? index >= startIndex : index < endIndex)) {
            class_1735 target = this.field_7761.get(index);
            class_1799 existing = target.method_7677();
            if (!existing.method_7960() && target.method_7680(stack) && class_1799.method_31577(existing, stack)) {
                int limit = refrigeratorTarget ? MAX_STACK_SIZE : target.method_7676(stack);
                // The Math.max guards against a slot already above its limit, which would give a
                // negative transfer.
                int transfer = Math.min(stack.method_7947(), Math.max(0, limit - existing.method_7947()));
                if (transfer > 0) {
                    existing.method_7933(transfer);
                    stack.method_7934(transfer);
                    target.method_7668();
                    moved = true;
                }
            }
            index += fromLast ? -1 : 1;
        }
        index = fromLast ? endIndex - 1 : startIndex;
        while (!stack.method_7960() && (fromLast ? index >= startIndex : index < endIndex)) {
            class_1735 target = this.field_7761.get(index);
            if (!target.method_7681() && target.method_7680(stack)) {
                int limit = refrigeratorTarget ? MAX_STACK_SIZE : target.method_7676(stack);
                if (limit > 0) {
                    // Splitting moves at most the limit out of the source stack into the empty
                    // slot.
                    target.method_53512(stack.method_7971(Math.min(stack.method_7947(), limit)));
                    target.method_7668();
                    moved = true;
                }
            }
            index += fromLast ? -1 : 1;
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Also tells the inventory the player closed it, after the handler's own close handling.
        inventory.method_5432(player);
    }

    private static final class MaxStackSimpleInventory extends class_1277 {
        /**
         * Client placeholder that reports a per-stack maximum of 128, the same as the grid slots.
         */
        private MaxStackSimpleInventory(int size) {
            super(size);
        }

        @Override
        public int method_5444() {
            return MAX_STACK_SIZE;
        }
    }

    private static final class RefrigeratorSlot extends class_1735 {
        private RefrigeratorSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Only items the block entity allows as food storage may be placed.
            return RefrigeratorBlockEntity.isAllowedFoodStorage(stack);
        }

        @Override
        public int method_7675() {
            // 128 whatever the item, so stacks above the item's usual limit fit in grid slots.
            return MAX_STACK_SIZE;
        }

        @Override
        public int method_7676(class_1799 stack) {
            return MAX_STACK_SIZE;
        }

        // A click or a throw takes at most the item's own stack size, which the player's inventory
        // and a dropped item can hold; the rest stays in the slot.
        @Override
        public class_1799 method_7671(int amount) {
            return super.method_7671(Math.min(amount, method_7677().method_7914()));
        }
    }
}

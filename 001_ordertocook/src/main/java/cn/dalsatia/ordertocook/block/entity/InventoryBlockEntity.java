/*
 * Shared base for block entities with slots. A fixed-size list of stacks, sized by the subclass
 * constructor, serves as the inventory through the container interface. It is written to NBT with
 * the block entity and read back at the same size. Subclasses supply the display name and the
 * menu. Setting, splitting and clearing slots mark the entity changed so the change is saved.
 */
package cn.dalsatia.ordertocook.block.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

/**
 * A block entity whose slots are its inventory and which opens a menu; the slots are saved.
 */
public abstract class InventoryBlockEntity extends class_2586 implements class_1263, class_3908 {
    protected class_2371<class_1799> items;

    protected InventoryBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, int size) {
        super(type, pos, state);
        // Every slot starts as class_1799.field_8037. The size set here stays fixed, because
        // loading rebuilds the list at the same size.
        items = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        // Also true for a list of size zero, since allMatch holds when there are no elements.
        return items.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The shared helper splits up to amount off the slot. The entity is marked changed even if
        // nothing was taken.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while the entity is in place and the player is within 8 blocks of the
        // block's centre. The squared distance is compared with 64: a player 7 blocks away gives
        // 49 and passes, one 9 blocks away gives 81 and fails.
        return !method_11015() && player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, items, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A fresh empty list of the same size is made first, so any slot missing from the NBT
        // loads as empty instead of keeping an old stack.
        items = class_2371.method_10213(items.size(), class_1799.field_8037);
        class_1262.method_5429(nbt, items, registryLookup);
    }
}

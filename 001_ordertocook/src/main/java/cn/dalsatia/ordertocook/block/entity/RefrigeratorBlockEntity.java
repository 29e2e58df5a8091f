/*
 * Runs a two-compartment refrigerator block entity whose upper store has 27 slots and lower store
 * 54, each slot holding up to 128 items. Opening goes from requestOpen through openMenu to
 * RefrigeratorMenuProvider, which builds a screen handler over that compartment's
 * RefrigeratorInventory and a RefrigeratorCounts view. Both wrap the same backing list. The
 * inventory's open and close hooks keep a UUID set of viewers for each compartment. The first
 * viewer opens the door and the last one to leave starts a 20-tick closing countdown, which the
 * server tick brings to closed. Door states travel to clients in the update tag and drive two
 * GeckoLib controllers, while items are saved in a custom list form.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.config.ConfigManager;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModSounds;
import cn.dalsatia.ordertocook.screen.RefrigeratorScreenHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class RefrigeratorBlockEntity extends class_2586 implements GeoBlockEntity {

    /**
     * Sizes of the two backing lists. They also bound the slot numbers written by
     * writeSimpleStackList, which fit in a byte.
     */
    private static final int UPPER_SIZE = 27;
    private static final int LOWER_SIZE = 54;
    /**
     * Reported by each compartment's method_5444 and used by its slot setter to clamp counts. It
     * fits the short "Count" field written on save.
     */
    private static final int MAX_STACK_SIZE = 128;

    /**
     * Returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Backing lists shared by reference with the containers and the RefrigeratorCounts views, so a
     * change made through any of them is seen by all.
     */
    private final class_2371<class_1799> upperInventory = class_2371.method_10213(UPPER_SIZE, class_1799.field_8037);
    private final class_2371<class_1799> lowerInventory = class_2371.method_10213(LOWER_SIZE, class_1799.field_8037);

    private final RefrigeratorInventory upperContainer = new RefrigeratorInventory(true, upperInventory);
    private final RefrigeratorInventory lowerContainer = new RefrigeratorInventory(false, lowerInventory);

    /**
     * Player UUIDs viewing each compartment. A set, so a duplicate open by the same player does
     * not count twice toward the first-viewer check.
     */
    private final Set<UUID> upperViewers = new HashSet<>();
    private final Set<UUID> lowerViewers = new HashSet<>();

    // Door states: 0 = closed, 1 = open, 2 = closing
    private int upperState = 0;
    private int lowerState = 0;

    /**
     * Last door state seen by the matching animation controller. -1 is never a real state, so
     * setting it forces that controller to reset on its next evaluation.
     */
    private int lastUpperState = -1;
    private int lastLowerState = -1;

    /**
     * Ticks left in the closing state; playCloseAnimation sets 20 and tickDoorStates counts down
     * to 0.
     */
    private int upperCloseTicks = 0;
    private int lowerCloseTicks = 0;

    public RefrigeratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.REFRIGERATOR, pos, state);
    }

    /**
     * Door countdowns advance only on the server world; client instances, and block entities of
     * any other type, are left alone.
     */
    public static <T extends class_2586> void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity) {
        if (blockEntity instanceof RefrigeratorBlockEntity refrigerator && !world.field_9236) {
            refrigerator.tickDoorStates();
        }
    }

    /**
     * A null stack or one where method_7960 is true is rejected. Otherwise the stack is accepted
     * if the config gives it positive nutrition or it carries the field_50075 component.
     */
    public static boolean isAllowedFoodStorage(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }

        if (ConfigManager.getCustomMenuNutrition(stack) > 0) {
            return true;
        }

        return stack.method_57824(class_9334.field_50075) != null;
    }

    /**
     * Does nothing without a world or on a client world, so menus are only opened from the server.
     */
    public void requestOpen(class_3222 player, boolean upper) {
        if (field_11863 == null || field_11863.field_9236) {
            return;
        }

        openMenu(player, upper);
    }

    /**
     * Sums the counts of stacks whose full registry id string equals itemId, across both
     * compartments.
     */
    public int countItem(String itemId) {
        return countItem(upperInventory, itemId) + countItem(lowerInventory, itemId);
    }

    /**
     * Takes from the upper store first, then asks the lower store for the remainder. With amount
     * 10 and 6 in the upper store, 6 come from upper and 4 are requested from lower. The result
     * can be less than amount; state is saved and synced only if something was taken.
     */
    public int consumeItem(String itemId, int amount) {
        if (amount <= 0) return 0;

        int consumed = consumeItem(upperInventory, itemId, amount);
        consumed += consumeItem(lowerInventory, itemId, amount - consumed);

        if (consumed > 0) {
            method_5431();
            sync();
        }

        return consumed;
    }

    /**
     * Closing (state 2) still counts as open, so contents stay visible while the door swings shut.
     */
    public boolean isUpperOpenForDisplay() {
        return upperState != 0;
    }

    public boolean isLowerOpenForDisplay() {
        return lowerState != 0;
    }

    /**
     * Returns copies of single items from non-empty slots in slot order, stopping once the list
     * reaches limit. Changing the copies does not touch the stored stacks.
     */
    public List<class_1799> getDisplayItems(boolean upper, int limit) {
        class_2371<class_1799> source = upper ? upperInventory : lowerInventory;
        List<class_1799> result = new ArrayList<>(limit);

        for (class_1799 stack : source) {
            if (stack.method_7960()) {
                continue;
            }

            // Math.min with 1 gives a count of 1 for any non-empty stack, whatever its stored
            // count.
            result.add(stack.method_46651(Math.min(stack.method_7947(), 1)));

            if (result.size() >= limit) {
                break;
            }
        }

        return result;
    }

    /**
     * Counts occupied slots, not items: two slots of 128 give 2.
     */
    public int getOccupiedSlotCount(boolean upper) {
        int occupied = 0;
        for (class_1799 stack : (upper ? upperInventory : lowerInventory)) {
            if (!stack.method_7960()) {
                occupied++;
            }
        }
        return occupied;
    }

    /**
     * Capacity comes from the constants, not from how many slots are filled.
     */
    public int getStorageSlotCount(boolean upper) {
        return upper ? UPPER_SIZE : LOWER_SIZE;
    }

    /**
     * Each stack is moved into a temporary list and its slot is emptied before anything is
     * dropped, so the block entity no longer holds what was scattered. The list keeps counts above
     * the item's own limit. No sync is sent.
     */
    public void dropContents(class_1937 world, class_2338 pos) {
        class_2371<class_1799> upper = class_2371.method_10213(UPPER_SIZE, class_1799.field_8037);
        class_2371<class_1799> lower = class_2371.method_10213(LOWER_SIZE, class_1799.field_8037);

        for (int i = 0; i < UPPER_SIZE; i++) {
            upper.set(i, upperInventory.get(i));
            upperInventory.set(i, class_1799.field_8037);
        }

        for (int i = 0; i < LOWER_SIZE; i++) {
            lower.set(i, lowerInventory.get(i));
            lowerInventory.set(i, class_1799.field_8037);
        }

        // Scatters the detached copies; the real lists already hold only field_8037 at this point.
        class_1264.method_17349(world, pos, upper);
        class_1264.method_17349(world, pos, lower);

        method_5431();
    }

    /**
     * The menu's container then calls method_5435, which registers the viewer and may open the
     * door.
     */
    private void openMenu(class_3222 player, boolean upper) {
        player.method_17355(new RefrigeratorMenuProvider(upper));
    }

    /**
     * Sets the door open, cancels any closing countdown and clears the last-seen state so the open
     * animation restarts. The upper door uses a higher pitch than the lower one.
     */
    private void playOpenAnimation(boolean upper) {
        if (upper) {
            upperState = 1;
            upperCloseTicks = 0;
            lastUpperState = -1;
            playSound(ModSounds.DISHWASHER_OUT, 0.35F, 2.0F);
        } else {
            lowerState = 1;
            lowerCloseTicks = 0;
            lastLowerState = -1;
            playSound(ModSounds.DISHWASHER_OUT, 0.35F, 1.7F);
        }

        method_5431();
        sync();
    }

    /**
     * Starts a 20-tick closing phase that tickDoorStates ends by setting state 0. Reopening during
     * it calls playOpenAnimation, which zeroes the countdown.
     */
    private void playCloseAnimation(boolean upper) {
        if (upper) {
            upperState = 2;
            upperCloseTicks = 20;
            lastUpperState = -1;
            playSound(ModSounds.DISHWASHER_IN, 0.35F, 1.1F);
        } else {
            lowerState = 2;
            lowerCloseTicks = 20;
            lastLowerState = -1;
            playSound(ModSounds.DISHWASHER_IN, 0.35F, 0.9F);
        }

        method_5431();
        sync();
    }

    /**
     * Each door in state 2 with ticks left counts down by one. Twenty ticks after
     * playCloseAnimation it reaches 0 and the door becomes closed (0). A sync is sent only on the
     * tick where a door actually finishes closing.
     */
    private void tickDoorStates() {
        boolean changed = false;

        if (upperState == 2 && upperCloseTicks > 0) {
            upperCloseTicks--;
            if (upperCloseTicks <= 0) {
                upperState = 0;
                lastUpperState = -1;
                changed = true;
            }
        }

        if (lowerState == 2 && lowerCloseTicks > 0) {
            lowerCloseTicks--;
            if (lowerCloseTicks <= 0) {
                lowerState = 0;
                lastLowerState = -1;
                changed = true;
            }
        }

        if (changed) {
            method_5431();
            sync();
        }
    }

    /**
     * Only runs on the server. It sends the update packet to players in this world whose distance
     * from the block's corner is below 64 * 64 = 4096.
     */
    private void sync() {
        if (field_11863 == null || field_11863.field_9236) {
            return;
        }

        // Notifies the world with the same state as old and new, flags 3, and also sends the
        // update packet directly to nearby players below.
        field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);

        class_2596<class_2602> packet = method_38235();
        if (packet != null) {
            for (class_3222 player : ((class_3218) field_11863).method_18456()) {
                if (player.method_5649(field_11867.method_10263(), field_11867.method_10264(), field_11867.method_10260()) < 64.0 * 64.0) {
                    player.field_13987.method_14364(packet);
                }
            }
        }
    }

    /**
     * Matches by the item's registry id string, so itemId must be in the same namespaced form that
     * toString gives.
     */
    private static int countItem(class_2371<class_1799> items, String itemId) {
        int total = 0;
        for (class_1799 stack : items) {
            if (stack.method_7960()) continue;
            String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
            if (id.equals(itemId)) {
                total += stack.method_7947();
            }
        }
        return total;
    }

    /**
     * Greedy in slot order, shrinking the stored stacks in place. For amount 5 over slots holding
     * 3 and 4, it takes 3 and then 2, leaving 2 in the second slot.
     */
    private static int consumeItem(class_2371<class_1799> items, String itemId, int amount) {
        int consumed = 0;

        for (class_1799 stack : items) {
            if (consumed >= amount) {
                break;
            }

            if (stack.method_7960()) {
                continue;
            }

            String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
            if (!id.equals(itemId)) {
                continue;
            }

            // Never takes more than is still owed or more than the stack holds.
            int consume = Math.min(stack.method_7947(), amount - consumed);
            stack.method_7934(consume);
            consumed += consume;
        }

        return consumed;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Runs on each animation evaluation. When the state differs from the last one seen, the
        // controller is reset so up_open or up_close restarts from its first frame. The closed
        // state returns STOP.
        controllers.add(new AnimationController<>(this, "upper_door", 0, state -> {
            if (upperState != lastUpperState) {
                lastUpperState = upperState;
                state.getController().forceAnimationReset();
            }

            if (upperState == 1) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("up_open"));
            }

            if (upperState == 2) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("up_close"));
            }

            return PlayState.STOP;
        }));

        // Same scheme for the lower door with the down_open and down_close animations.
        controllers.add(new AnimationController<>(this, "lower_door", 0, state -> {
            if (lowerState != lastLowerState) {
                lastLowerState = lowerState;
                state.getController().forceAnimationReset();
            }

            if (lowerState == 1) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("down_open"));
            }

            if (lowerState == 2) {
                return state.setAndContinue(RawAnimation.begin().thenPlay("down_close"));
            }

            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Plays only on the server world with no excluded player, in category field_15245.
     */
    private void playSound(class_3414 sound, float volume, float pitch) {
        if (field_11863 != null && !field_11863.field_9236) {
            field_11863.method_8396(null, field_11867, sound, class_3419.field_15245, volume, pitch);
        }
    }

    /**
     * Saves only the two item lists. Door states are not written here, so they do not persist
     * across reloads.
     */
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);

        nbt.method_10566("UpperItems", writeSimpleStackList(upperInventory, registryLookup));
        nbt.method_10566("LowerItems", writeSimpleStackList(lowerInventory, registryLookup));
    }

    /**
     * Item lists are replaced whenever their keys exist. Door states from the update tag are
     * applied only on a client world, and the controller is reset only when the state actually
     * changed. Any other load, including one with no world set yet, resets both doors to closed
     * with no countdown.
     */
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);

        if (nbt.method_10545("UpperItems")) {
            readSimpleStackList(nbt.method_10554("UpperItems", 10), upperInventory, registryLookup);
        }

        if (nbt.method_10545("LowerItems")) {
            readSimpleStackList(nbt.method_10554("LowerItems", 10), lowerInventory, registryLookup);
        }

        if (field_11863 != null && field_11863.field_9236) {
            if (nbt.method_10545("UpperState")) {
                int incoming = nbt.method_10550("UpperState");
                if (upperState != incoming) {
                    upperState = incoming;
                    lastUpperState = -1;
                }
            }

            if (nbt.method_10545("LowerState")) {
                int incoming = nbt.method_10550("LowerState");
                if (lowerState != incoming) {
                    lowerState = incoming;
                    lastLowerState = -1;
                }
            }
        } else {
            upperState = 0;
            lowerState = 0;
            upperCloseTicks = 0;
            lowerCloseTicks = 0;
            // Set to 0 rather than -1 so a freshly loaded closed door does not force a controller
            // reset.
            lastUpperState = 0;
            lastLowerState = 0;
        }
    }

    // Stores each stack as the saved form of a one-item copy (id and data such as a name) plus
    // slot and count, so counts above the vanilla limit survive saving
    private static class_2499 writeSimpleStackList(class_2371<class_1799> items, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960()) {
                continue;
            }

            // Encodes a count-1 copy so the base encoding never holds the oversized count. The
            // explicit "id" and "Count" keys then record the real values.
            class_2487 tag = (class_2487) stack.method_46651(1).method_57358(registryLookup);
            tag.method_10567("Slot", (byte) i);
            tag.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            tag.method_10575("Count", (short) stack.method_7947());
            list.add(tag);
        }
        return list;
    }

    private static void readSimpleStackList(class_2499 list, class_2371<class_1799> items, class_7225.class_7874 registryLookup) {
        // Clears every slot first, so slots absent from the saved list end up holding field_8037.
        items.replaceAll(stack -> class_1799.field_8037);

        for (int i = 0; i < list.size(); i++) {
            class_2487 tag = list.method_10602(i);
            // The mask reads the byte as 0 to 255, and slots past the list size are skipped.
            int slot = tag.method_10571("Slot") & 255;
            if (slot < 0 || slot >= items.size()) {
                continue;
            }

            // An id string that method_12829 cannot parse yields null and the entry is dropped.
            class_2960 id = class_2960.method_12829(tag.method_10558("id"));
            if (id == null) {
                continue;
            }

            class_1792 item = class_7923.field_41178.method_10223(id);
            // Reads the count as an unsigned short, so 128 comes back as 128. Entries with 0 are
            // skipped.
            int count = tag.method_10568("Count") & 65535;
            if (count <= 0) {
                continue;
            }

            // If the tag cannot be decoded, a single item looked up by id is used. In both cases
            // the saved count is then applied.
            class_1799 stack = class_1799.method_57360(registryLookup, tag).orElseGet(() -> new class_1799(item, 1));
            stack.method_7939(count);
            items.set(slot, stack);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Full saved data plus both door states, which the client side of method_11014 reads back.
        class_2487 tag = method_38244(registryLookup);
        tag.method_10569("UpperState", upperState);
        tag.method_10569("LowerState", lowerState);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // Builds the packet from this block entity, so it carries the tag from method_16887.
        return class_2622.method_38585(this);
    }

    /**
     * Provides the menu for one compartment, chosen by the flag, with a matching translatable
     * title key.
     */
    private final class RefrigeratorMenuProvider implements class_3908 {
        private final boolean upper;

        private RefrigeratorMenuProvider(boolean upper) {
            this.upper = upper;
        }

        @Override
        public class_2561 method_5476() {
            return class_2561.method_43471(upper
                    ? "container.ordertocook.refrigerator_upper"
                    : "container.ordertocook.refrigerator_lower");
        }

        @Nullable
        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
            // Each compartment gets its own handler factory, container and counts view over the
            // same list.
            return upper
                    ? RefrigeratorScreenHandler.upper(syncId, playerInventory, upperContainer, new RefrigeratorCounts(upperInventory))
                    : RefrigeratorScreenHandler.lower(syncId, playerInventory, lowerContainer, new RefrigeratorCounts(lowerInventory));
        }
    }

    /**
     * Read-only per-slot count view for the screen handler that can report counts above the usual
     * limit. Writes are ignored and an out-of-range index reads as 0.
     */
    private static final class RefrigeratorCounts implements class_3913 {
        private final class_2371<class_1799> items;

        private RefrigeratorCounts(class_2371<class_1799> items) {
            this.items = items;
        }

        @Override
        public int method_17390(int index) {
            return index >= 0 && index < items.size() ? items.get(index).method_7947() : 0;
        }

        @Override
        public void method_17391(int index, int value) {
        }

        @Override
        public int method_17389() {
            return items.size();
        }
    }

    /**
     * Container over one compartment's backing list. Dirty marking is forwarded to the outer block
     * entity and every change syncs clients.
     */
    private final class RefrigeratorInventory implements class_1263 {
        private final boolean upper;
        private final class_2371<class_1799> items;

        private RefrigeratorInventory(boolean upper, class_2371<class_1799> items) {
            this.upper = upper;
            this.items = items;
        }

        @Override
        public int method_5439() {
            return items.size();
        }

        @Override
        public boolean method_5442() {
            for (class_1799 stack : items) {
                if (!stack.method_7960()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public class_1799 method_5438(int slot) {
            return items.get(slot);
        }

        /**
         * Splits up to amount from the slot via class_1262.method_5430. Save and sync happen only
         * when something was removed.
         */
        @Override
        public class_1799 method_5434(int slot, int amount) {
            class_1799 result = class_1262.method_5430(items, slot, amount);
            if (!result.method_7960()) {
                method_5431();
                sync();
            }
            return result;
        }

        /**
         * Takes the whole slot out. Save and sync happen only when it was non-empty.
         */
        @Override
        public class_1799 method_5441(int slot) {
            class_1799 result = class_1262.method_5428(items, slot);
            if (!result.method_7960()) {
                method_5431();
                sync();
            }
            return result;
        }

        /**
         * A disallowed stack clears the slot instead of leaving it unchanged. Counts above 128 are
         * clamped on the passed stack itself, so 200 becomes 128. Sync runs even when clearing.
         */
        @Override
        public void method_5447(int slot, class_1799 stack) {
            if (!stack.method_7960() && !isAllowedFoodStorage(stack)) {
                stack = class_1799.field_8037;
            }
            if (!stack.method_7960() && stack.method_7947() > method_5444()) {
                stack.method_7939(method_5444());
            }
            items.set(slot, stack);
            method_5431();
            sync();
        }

        @Override
        public void method_5431() {
            RefrigeratorBlockEntity.this.method_5431();
        }

        @Override
        public boolean method_5443(class_1657 player) {
            // Requires a world and a block entity not yet removed. The player's distance is
            // measured from the block centre and compared with 64.0, unlike sync, which uses the
            // corner and 4096.
            return field_11863 != null
                    && !method_11015()
                    && player.method_5649(
                    field_11867.method_10263() + 0.5,
                    field_11867.method_10264() + 0.5,
                    field_11867.method_10260() + 0.5
            ) <= 64.0;
        }

        @Override
        public void method_5435(class_1657 player) {
            // Viewer tracking is server-only.
            if (player.method_37908().field_9236) return;

            Set<UUID> viewers = upper ? upperViewers : lowerViewers;
            // Only the add that takes the set from zero to one viewer opens the door, so a second
            // viewer plays no sound.
            if (viewers.add(player.method_5667()) && viewers.size() == 1) {
                playOpenAnimation(upper);
            }
        }

        @Override
        public void method_5432(class_1657 player) {
            if (player.method_37908().field_9236) return;

            Set<UUID> viewers = upper ? upperViewers : lowerViewers;
            // Only removing the last tracked viewer starts the closing animation; an untracked
            // player changes nothing.
            if (viewers.remove(player.method_5667()) && viewers.isEmpty()) {
                playCloseAnimation(upper);
            }
        }

        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Same rule as the slot setter; the slot index plays no part.
            return isAllowedFoodStorage(stack);
        }

        @Override
        public int method_5444() {
            return MAX_STACK_SIZE;
        }

        @Override
        public void method_5448() {
            // Clears this compartment's list only, then saves and syncs.
            items.clear();
            method_5431();
            sync();
        }
    }


}

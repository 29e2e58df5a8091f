/*
 * Order generator that works only in a server world. Each tick it counts progress toward a
 * cooldown. When the cooldown is reached, it draws a random food from FoodManager, and if the menu
 * rules allow that food, it writes an order slip into the lowest empty slot and emits GENERATED.
 * The level starts at 1 and tryUpgrade caps it at 3; it sets both the cooldown and each slip's
 * prestige. Generation runs only while active. A machine id comes from a per-world counter on
 * first request. The menu reads state through the delegate, players can only take slips, and
 * accepted orders go into a log. All of this is saved with the slots.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.api.MenuFoodCompatApi;
import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.core.CustomerProfileLibrary;
import cn.dalsatia.ordertocook.core.FoodManager;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.screen.OrderMachineScreenHandler;
import cn.dalsatia.ordertocook.util.DataCompat;

import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_5819;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Order machine: while active it fills its five take-only slots with order slips, one every
 * 600 / level seconds. Delegate: 0 progress, 1 level, 2 active, 3 benefit level, 4 cooldown seconds.
 */
public final class OrderMachineBlockEntity extends InventoryBlockEntity implements GeoBlockEntity {
    private static final int SLOTS = 5;
    private static final int MAX_LEVEL = 3;
    /**
     * The time from generation to expiry in ticks; at 20 ticks a second that is 5 minutes.
     */
    private static final long ORDER_LIFETIME = 6000L;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private int level = 1;
    private boolean active;
    private int progress;
    private int machineId;
    /**
     * Entries appended by recordAcceptedOrder and saved with the entity; nothing here ever trims
     * the list.
     */
    private class_2499 log = new class_2499();

    private final class_3913 delegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Indexes 1 and 3 both report level, so the benefit level is always the same value as
            // the level.
            return switch (index) {
                case 0 -> progress;
                case 1, 3 -> level;
                case 2 -> active ? 1 : 0;
                case 4 -> cooldownSeconds();
                default -> 0;
            };
        }

        // Read-only: the client side keeps its own copy.
        @Override
        public void method_17391(int index, int value) {
        }

        @Override
        public int method_17389() {
            // Five values, matching indexes 0 to 4 above.
            return 5;
        }
    };

    public OrderMachineBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ORDER_MACHINE, pos, state, SLOTS);
    }

    public static <T extends class_2586> void tick(class_1937 world, class_2338 pos, class_2680 state, T blockEntity) {
        // Client ticks do nothing; the machine acts only in a server world.
        if (blockEntity instanceof OrderMachineBlockEntity machine && world instanceof class_3218 serverWorld) {
            machine.tickServer(serverWorld);
        }
    }

    /**
     * Level 1 gives 600 seconds, level 2 gives 300 and level 3 gives 200. The integer division is
     * exact for these levels.
     */
    private int cooldownSeconds() {
        return 600 / level;
    }

    private void tickServer(class_3218 world) {
        // Scanning from the last slot down leaves slot at the lowest empty index. With slots 0 and
        // 3 empty it ends at 0; with no empty slot it stays at -1.
        int slot = -1;
        for (int i = SLOTS - 1; i >= 0; i--) {
            if (items.get(i).method_7960()) slot = i;
        }
        // While the machine is inactive or full, nothing advances, and progress keeps its value
        // instead of resetting.
        if (!active || slot < 0) return;
        // The cooldown in ticks: level 2 gives 300 × 20 = 6000.
        int limit = cooldownSeconds() * 20;
        // Capped at the limit, so it never overshoots while refused foods keep retrying.
        if (progress < limit) progress++;
        // A food the menu rules refuse gives no order; the next tick draws again.
        if (progress >= limit) {
            class_1799 order = newOrder(world);
            if (order != null) {
                items.set(slot, order);
                // Reset only after a slip has actually been placed.
                progress = 0;
                OrderLifecycleApi.emit(OrderLifecycleApi.Type.GENERATED, world, null, order);
            }
        }
        // Marked changed on every tick that gets past the guard, so progress is saved.
        method_5431();
    }

    private class_1799 newOrder(class_3218 world) {
        class_1799 food = new class_1799(FoodManager.getRandomFood());
        // A refused food makes this return null, which tickServer treats as no order this tick.
        if (!MenuFoodCompatApi.resolve(food, MenuFoodCompatApi.Purpose.ORDER_GENERATION).allowed()) return null;
        class_5819 random = world.field_9229;
        class_2487 foods = new class_2487();
        // FoodList maps the food's registry id to a quantity of 1 plus a random draw below 2, so 1
        // or 2.
        foods.method_10569(class_7923.field_41178.method_10221(food.method_7909()).toString(), 1 + random.method_43048(2));
        class_2487 nbt = new class_2487();
        nbt.method_10582("OrderId", UUID.randomUUID().toString());
        nbt.method_10582("CustomerName", CustomerProfileLibrary.random(random).name());
        nbt.method_10566("FoodList", foods);
        // Delivery is true only when a draw below 3 comes out 0, so about one slip in three needs
        // packaging at the countertop.
        nbt.method_10556("Delivery", random.method_43048(3) == 0);
        // The countertop refuses the slip once the world time passes this value.
        nbt.method_10544("ExpiryTick", world.method_8510() + ORDER_LIFETIME);
        // Prestige is the level at the moment of generation, so a later upgrade does not change
        // slips already made.
        nbt.method_10569("Prestige", level);
        class_1799 order = new class_1799(ModItems.ORDER);
        DataCompat.set(order, nbt);
        return order;
    }

    /**
     * Restarts the timer, so the next slip waits a full cooldown after an order is accepted.
     */
    public void onOrderAccepted() {
        progress = 0;
        method_5431();
    }

    public boolean tryUpgrade(class_1657 player) {
        // At MAX_LEVEL it returns false and leaves the level unchanged.
        if (level >= MAX_LEVEL) return false;
        level++;
        method_5431();
        return true;
    }

    public boolean tryToggleActive(class_1657 player) {
        // Each call flips the flag, so two calls restore it. The method always reports success.
        active = !active;
        method_5431();
        return true;
    }

    public int getMachineId() {
        return machineId;
    }

    public int ensureMachineId(class_3218 world) {
        // A value of zero or less means no id has been drawn yet. The counter is per world, so the
        // first machine to ask in a world gets 1 and the next gets 2. The id is saved on the
        // entity, so it is drawn only once.
        if (machineId <= 0) {
            MachineIds ids = world.method_17983().method_17924(MachineIds.TYPE, "ordertocook_order_machines");
            machineId = ++ids.last;
            // Both the counter and the entity are marked changed. If the counter's new value were
            // not saved, the same id could be handed out again.
            ids.method_80();
            method_5431();
        }
        return machineId;
    }

    public void recordAcceptedOrder(class_3222 player, class_2487 order) {
        // Each entry stores the player's name, the slip's OrderId and the world time of
        // acceptance.
        class_2487 entry = new class_2487();
        entry.method_10582("Player", player.method_5477().getString());
        entry.method_10582("OrderId", order.method_10558("OrderId"));
        entry.method_10544("Time", field_11863.method_8510());
        log.add(entry);
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // No slot accepts insertion; slips only ever come from tickServer.
        return false;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.ordertocook.order_machine");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The delegate passed here is how the menu reads progress, level, active and cooldown.
        return new OrderMachineScreenHandler(syncId, playerInventory, this, delegate);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("Level", level);
        nbt.method_10556("Active", active);
        nbt.method_10569("Progress", progress);
        nbt.method_10569("MachineId", machineId);
        nbt.method_10566("Log", log);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Tags missing from the NBT read as 0 or false.
        level = nbt.method_10550("Level");
        active = nbt.method_10577("Active");
        progress = nbt.method_10550("Progress");
        machineId = nbt.method_10550("MachineId");
        log = nbt.method_10554("Log", 10);
    }

    /** The last machine id handed out in a world, kept in its persistent state. */
    private static final class MachineIds extends class_18 {
        /**
         * A world with nothing saved starts at 0, so the first id handed out is 1.
         */
        static final class_18.class_8645<MachineIds> TYPE = new class_18.class_8645<>(MachineIds::new, (nbt, lookup) -> {
            MachineIds ids = new MachineIds();
            ids.last = nbt.method_10550("Last");
            return ids;
        }, null);
        int last;

        @Override
        public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
            nbt.method_10569("Last", last);
            return nbt;
        }
    }
}

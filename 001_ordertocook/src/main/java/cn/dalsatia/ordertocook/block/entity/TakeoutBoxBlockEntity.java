/*
 * Countertop logic. getAutomationStatus checks, in a fixed order: slot 0 holds a slip with a
 * FoodList that has not expired; a delivery slip is not being plated; every listed food is nearby
 * in its count; a packaging or clean-plate supply is nearby; and slot 1 is empty. tryPackOrder and
 * tryPlateOrder both go through finish, which repeats that check. It then takes the foods and one
 * supply from nearby, writes the slip's data onto a takeout bag or food plate in slot 1, clears
 * slot 0 and emits PACKED.
 */
package cn.dalsatia.ordertocook.block.entity;

import cn.dalsatia.ordertocook.api.CountertopAutomationApi.Action;
import cn.dalsatia.ordertocook.api.CountertopAutomationApi.Status;
import cn.dalsatia.ordertocook.api.IngredientSourceCompatApi;
import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.api.RestaurantSupplyCompatApi;
import cn.dalsatia.ordertocook.api.RestaurantSupplyCompatApi.SupplyType;
import cn.dalsatia.ordertocook.registry.ModBlockEntities;
import cn.dalsatia.ordertocook.registry.ModItems;
import cn.dalsatia.ordertocook.screen.TakeoutBoxScreenHandler;
import cn.dalsatia.ordertocook.util.DataCompat;

import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * The countertop: slot 0 holds an order slip, slot 1 the packed bag or plated order. Foods come
 * from ingredient sources within 4, packaging and clean plates from supplies within 2.
 */
public final class TakeoutBoxBlockEntity extends InventoryBlockEntity {
    private static final int FOOD_RADIUS = 4;
    private static final int SUPPLY_RADIUS = 2;

    public TakeoutBoxBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TAKEOUT_BOX, pos, state, 2);
    }

    public Status getAutomationStatus(Action action) {
        class_2487 order = DataCompat.copy(items.get(0));
        if (order == null || !order.method_10545("FoodList")) return Status.NO_ORDER;
        // An ExpiryTick of 0 or less never expires. Otherwise the slip expires on the first tick
        // after the stored value, not on it.
        long expiry = order.method_10537("ExpiryTick");
        if (expiry > 0 && field_11863.method_8510() > expiry) return Status.EXPIRED;
        // Checked before foods and supplies, so a delivery slip reports this status even when
        // nothing else is ready.
        if (action == Action.PLATE && order.method_10577("Delivery")) return Status.DELIVERY_REQUIRES_PACKAGING;
        class_2487 foods = order.method_10562("FoodList");
        // One call counts all listed ids at once, and then each id must reach its own quantity.
        // For example, FoodList {bread: 2} with only 1 bread nearby gives MISSING_FOOD.
        Map<String, Integer> nearby = IngredientSourceCompatApi.countAllNearby(field_11863, field_11867, FOOD_RADIUS, foods.method_10541());
        for (String id : foods.method_10541()) {
            if (nearby.getOrDefault(id, 0) < foods.method_10550(id)) return Status.MISSING_FOOD;
        }
        // A single supply within 2 blocks is enough, matching the one that finish takes.
        if (RestaurantSupplyCompatApi.countNearby(field_11863, field_11867, SUPPLY_RADIUS, supply(action)) == 0) {
            return action == Action.PACK ? Status.MISSING_PACKAGING : Status.MISSING_PLATE;
        }
        // Reached only when everything is available; an occupied output slot blocks the action
        // instead of being overwritten.
        return items.get(1).method_7960() ? Status.SUCCESS : Status.OUTPUT_BLOCKED;
    }

    public boolean tryPackOrder(@Nullable class_1657 player) {
        return finish(Action.PACK, player);
    }

    public boolean tryPlateOrder(@Nullable class_1657 player) {
        return finish(Action.PLATE, player);
    }

    private static SupplyType supply(Action action) {
        return action == Action.PACK ? SupplyType.PACKAGING : SupplyType.CLEAN_PLATE;
    }

    private boolean finish(Action action, @Nullable class_1657 player) {
        // The full check runs again, so callers need not check first, and a failed check changes
        // nothing.
        if (getAutomationStatus(action) != Status.SUCCESS) return false;
        class_2487 order = DataCompat.copy(items.get(0));
        class_2487 foods = order.method_10562("FoodList");
        for (String id : foods.method_10541()) {
            IngredientSourceCompatApi.extractNearby(field_11863, field_11867, FOOD_RADIUS, id, foods.method_10550(id), false);
        }
        RestaurantSupplyCompatApi.extractNearby(field_11863, field_11867, SUPPLY_RADIUS, supply(action), 1, false);
        class_1799 result = new class_1799(action == Action.PACK ? ModItems.TAKEOUT_BAG : ModItems.FOOD_PLATE);
        // The result carries the whole slip data, including OrderId, ExpiryTick and Prestige.
        DataCompat.set(result, order);
        items.set(1, result);
        items.set(0, class_1799.field_8037);
        method_5431();
        // The event fires only in a server world; player may be null, since both try methods
        // accept null.
        if (field_11863 instanceof class_3218 world) {
            OrderLifecycleApi.emit(OrderLifecycleApi.Type.PACKED, world, player, result);
        }
        return true;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Only slot 0 accepts insertion, and only an order slip; slot 1 is filled only by finish.
        return slot == 0 && stack.method_31574(ModItems.ORDER);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.ordertocook.takeout_box");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new TakeoutBoxScreenHandler(syncId, playerInventory, this);
    }
}

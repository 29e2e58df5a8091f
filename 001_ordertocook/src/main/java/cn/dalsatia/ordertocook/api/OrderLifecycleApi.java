/*
 * Broadcasts order events, such as generated, accepted or packed, to registered listeners in
 * descending priority, ties broken by id text. An event can be built from an order item stack,
 * whose data is copied and read into an immutable OrderView, or from a view the caller already
 * has. Each listener receives the same Event. A listener that throws is logged, and the remaining
 * listeners still run.
 */
package cn.dalsatia.ordertocook.api;

import cn.dalsatia.ordertocook.OrderToCookMod;
import cn.dalsatia.ordertocook.util.DataCompat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

/**
 * Lifecycle bus for public order events. Listeners receive a read-only view of the order.
 */
public final class OrderLifecycleApi {
    public enum Type { GENERATED, ACCEPTED, PACKED, COMPLETED, EXPIRED, CANCELLED }
    /**
     * A snapshot of the order's fields; foods maps each food id to its quantity.
     */
    public record OrderView(String orderId, String customerName, int machineId, boolean delivery,
                            boolean longDistance, boolean urgent, long expiryTick,
                            int prestige, Map<String, Integer> foods) {}
    public record Event(Type type, class_3218 world, @Nullable class_1657 player, OrderView order) {
        @Nullable
        public class_1657 player() { return player; }
    }
    @FunctionalInterface public interface Listener { void onOrderEvent(Event event); }
    private record Entry(class_2960 id, int priority, Listener listener) {}
    private static final List<Entry> LISTENERS = new ArrayList<>();

    public static synchronized void register(class_2960 id, int priority, Listener listener) {
        Objects.requireNonNull(id, "id"); Objects.requireNonNull(listener, "listener");
        if (LISTENERS.stream().anyMatch(e -> e.id().equals(id))) throw new IllegalArgumentException("Duplicate order lifecycle listener: " + id);
        LISTENERS.add(new Entry(id, priority, listener));
        LISTENERS.sort(Comparator.comparingInt(Entry::priority).reversed().thenComparing(e -> e.id().toString()));
    }

    /**
     * Sends nothing for a null type or world, an empty stack, or a stack whose data copy comes
     * back null.
     */
    public static void emit(Type type, class_3218 world, @Nullable class_1657 player, class_1799 stack) {
        if (type == null || world == null || stack == null || stack.method_7960()) return;
        class_2487 nbt = DataCompat.copy(stack); if (nbt == null) return;
        emit(type, world, player, view(nbt));
    }

    public static void emit(Type type, class_3218 world, @Nullable class_1657 player, OrderView view) {
        if (type == null || world == null || view == null) return;
        Event event = new Event(type, world, player, view);
        // The listener list is copied first, so a listener may register another listener without
        // disturbing this dispatch; the new one only hears later events.
        for (Entry entry : snapshot()) {
            try { entry.listener().onOrderEvent(event); } catch (Throwable error) {
                OrderToCookMod.LOGGER.error("Order lifecycle listener {} failed for {}", entry.id(), type, error);
            }
        }
    }

    /**
     * Reads fixed keys from the copied data. FoodList is a nested compound whose keys are food ids
     * and whose int values are counts, so an entry bread: 2 becomes foods bread=2.
     */
    private static OrderView view(class_2487 nbt) {
        Map<String, Integer> foods = new LinkedHashMap<>();
        if (nbt.method_10545("FoodList")) {
            class_2487 list = nbt.method_10562("FoodList");
            for (String id : list.method_10541()) foods.put(id, list.method_10550(id));
        }
        // The foods map is immutable, so no listener can alter the view the others receive.
        return new OrderView(nbt.method_10558("OrderId"), nbt.method_10558("CustomerName"), nbt.method_10550("order_machine.id"),
            nbt.method_10577("Delivery"), nbt.method_10577("IsLongDistance"), nbt.method_10577("Urgent"),
            nbt.method_10537("ExpiryTick"), nbt.method_10550("Prestige"), Map.copyOf(foods));
    }

    private static synchronized List<Entry> snapshot() { return List.copyOf(LISTENERS); }
    private OrderLifecycleApi() {}
}
